/*
 * Wraps a Retrofit service for the greeting endpoints, built once per instance through
 * AuthorizedApiServiceCreator from the given Context. Each suspend wrapper calls the matching
 * service method and unwraps the response body.
 */
package com.abc.kamacho2.web.api.greeting

import android.content.Context
import com.abc.kamacho2.web.api.AuthorizedApiServiceCreator
import com.abc.kamacho2.web.entity.request.greeting.GreetingListRequest
import com.abc.kamacho2.web.entity.response.greeting.GreetingListResponse
import com.abc.kamacho2.web.entity.response.mydata.StaminaResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class GreetingApi(context: Context) {

    private val apiService = AuthorizedApiServiceCreator(context).create(Service::class.java)

    interface Service {

        /**
         * 挨拶をする
         */
        @POST("greeting")
        suspend fun greeting(): Response<StaminaResponse>

        /**
         * 挨拶一覧を取得する
         */
        @POST("greeting/lists")
        suspend fun list(@Body param: GreetingListRequest): Response<GreetingListResponse>
    }

    /**
     * Posts with no request body; body()!! throws a NullPointerException whenever Retrofit gives
     * no body, which includes every non-2xx response.
     */
    suspend fun greeting(): StaminaResponse = apiService.greeting().body()!!

    suspend fun list(request: GreetingListRequest): GreetingListResponse = apiService.list(request).body()!!
}
