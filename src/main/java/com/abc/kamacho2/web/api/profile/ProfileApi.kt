/*
 * Calls the profile endpoints of the authorized API through one Retrofit service built in the
 * constructor, fetching a user's profile and submitting profile edits. Edits go to
 * profile/edit/{category}, where the category both fills the URL and decides how the body is
 * encoded. Each call returns the parsed body or throws.
 */
package com.abc.kamacho2.web.api.profile

import android.content.Context
import com.abc.kamacho2.domain.model.profile.ProfileEditParam
import com.abc.kamacho2.web.api.AuthorizedApiServiceCreator
import com.abc.kamacho2.web.entity.request.profile.ProfileEditRequest
import com.abc.kamacho2.web.entity.response.profile.ProfileEditResponse
import com.abc.kamacho2.web.entity.response.profile.ProfileResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class ProfileApi(context: Context) {

    private val apiService: Service

    init {
        val creator =
            AuthorizedApiServiceCreator(context)
        apiService = creator.create(Service::class.java)
    }

    /**
     * Posts to profile/{user_id}; a non-2xx reply leaves body() null, and the !! then throws
     * NullPointerException.
     */
    suspend fun profile(
            userId: Int
    ): ProfileResponse = apiService.profile(
            userId = userId
    ).body()!!

    suspend fun edit(
            request: ProfileEditRequest
    ): ProfileEditResponse {
        // MainPhoto and HeaderPhoto send only request.requestBody; every other category sends the
        // whole ProfileEditRequest through the converter. Both branches yield
        // Response<ProfileEditResponse>, so the single body()!! covers either one.
        return when (request.category) {
            ProfileEditParam.Category.MainPhoto, ProfileEditParam.Category.HeaderPhoto -> apiService.editImage(
                    category = request.category.value,
                    body = request.requestBody
            )
            else -> apiService.edit(
                    category = request.category.value,
                    param = request
            )
        }.body()!!
    }

    interface Service {
        @POST("profile/{user_id}")
        suspend fun profile(
                @Path("user_id") userId: Int
        ): retrofit2.Response<ProfileResponse>

        @POST("profile/edit/{category}")
        suspend fun edit(
                @Path("category") category: String,
                @Body param: ProfileEditRequest
        ): retrofit2.Response<ProfileEditResponse>

        /**
         * Uses the same URL as edit, but takes an OkHttp RequestBody that is sent as is rather
         * than built by the converter.
         */
        @POST("profile/edit/{category}")
        suspend fun editImage(
                @Path("category") category: String,
                @Body body: RequestBody
        ): retrofit2.Response<ProfileEditResponse>
    }
}
