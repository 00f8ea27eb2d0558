/*
 * Wraps a Retrofit service for community endpoints: list, search, member lookup, create, join and
 * remove. The service is built once per instance from AuthorizedApiServiceCreator with the given
 * context. Each public suspend function forwards its arguments to the matching Service method and
 * unwraps the body. There is no shared state beyond the service, so the calls can be made in any
 * order.
 */
package com.abc.kamacho2.web.api.community

import android.content.Context
import com.abc.kamacho2.web.api.AuthorizedApiServiceCreator
import com.abc.kamacho2.web.entity.request.community.CommunityCreateRequest
import com.abc.kamacho2.web.entity.request.community.CommunityListRequest
import com.abc.kamacho2.web.entity.request.community.CommunitySearchRequest
import com.abc.kamacho2.web.entity.request.community.CommunityUserListRequest
import com.abc.kamacho2.web.entity.response.community.CommunityListResponse
import com.abc.kamacho2.web.entity.response.community.CommunityResponse
import com.abc.kamacho2.web.entity.response.community.CommunityTopResponse
import com.abc.kamacho2.web.entity.response.community.CommunityUserListResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class CommunityApi (context: Context) {
    /**
     * Built when the object is constructed, so every call on this instance shares one generated
     * Service.
     */
    private val apiService = AuthorizedApiServiceCreator(context).create(Service::class.java)

    suspend fun top(): CommunityTopResponse {
    val response = apiService.top()
    // Retrofit's body() is null for non-2xx responses, so !! makes those throw
    // NullPointerException; callers get either a parsed body or an exception. The other functions
    // unwrap the same way.
    return response.body()!!
}

    suspend fun list(request: CommunityListRequest): CommunityListResponse {
    // The type's value fills the {type} path segment, and the whole request is still sent as the
    // body.
    val response = apiService.list(request.type.value, request)
    return response.body()!!
}

    suspend fun member(request: CommunityUserListRequest): CommunityUserListResponse {
    // The community id goes into the path, and the same request object is also sent as the body.
    val response = apiService.member(request.communityId, request)
    return response.body()!!
}

    suspend fun search(request: CommunitySearchRequest): CommunityListResponse {
    val response = apiService.search(request)
    return response.body()!!
}

    suspend fun create(request: CommunityCreateRequest): CommunityResponse {
    // Only the request's prebuilt RequestBody is sent, so its encoding is decided by
    // CommunityCreateRequest.
    val response = apiService.create(request.requestBody)
    return response.body()!!
}

    suspend fun join(communityId: Int): CommunityResponse {
    // Join and remove send no body; the id travels only in the path.
    val response = apiService.join(communityId)
    return response.body()!!
}

    suspend fun remove(communityId: Int): CommunityResponse {
    val response = apiService.remove(communityId)
    return response.body()!!
}


    interface Service {
        @POST("community/top")
        suspend fun top(): Response<CommunityTopResponse>

        @POST("community/list/{type}")
        suspend fun list(@Path("type") type: String, @Body param: CommunityListRequest): Response<CommunityListResponse>

        @POST("community/member/{community_id}")
        suspend fun member(@Path("community_id") communityId: Int, @Body param: CommunityUserListRequest): Response<CommunityUserListResponse>

        @POST("community/search")
        suspend fun search(@Body param: CommunitySearchRequest): Response<CommunityListResponse>

        @POST("community/create")
        suspend fun create(@Body body: RequestBody): Response<CommunityResponse>

        @POST("community/join/{community_id}")
        suspend fun join(@Path("community_id") communityId: Int): Response<CommunityResponse>

        @POST("community/remove/{community_id}")
        suspend fun remove(@Path("community_id") communityId: Int): Response<CommunityResponse>
    }
}
