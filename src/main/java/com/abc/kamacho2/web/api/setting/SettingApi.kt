/*
 * Posts push-notification settings to the server, registering a token or updating a flag, through
 * a Retrofit service built once per instance; each request object is handed to Retrofit's
 * converter and the response body is unwrapped.
 */
package com.abc.kamacho2.web.api.setting

import android.content.Context
import com.abc.kamacho2.web.api.AuthorizedApiServiceCreator
import com.abc.kamacho2.web.entity.request.setting.SettingPushFlagRequest
import com.abc.kamacho2.web.entity.request.setting.SettingPushTokenRequest
import com.abc.kamacho2.web.entity.response.setting.PushResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class SettingApi(context: Context) {

    interface Service {
        @POST("setting/push/token")
        suspend fun pushToken(
            @Body param: SettingPushTokenRequest
        ): Response<Unit>

        @POST("setting/push/flag")
        suspend fun pushFlag(
            @Body param: SettingPushFlagRequest
        ): Response<PushResponse>

    }

    /**
     * Built in the constructor and reused by both wrapper methods.
     */
    private val apiService = AuthorizedApiServiceCreator(context).create(Service::class.java)

    /**
     * 登録: プッシュ通知Token登録
     */
    suspend fun pushToken(request: SettingPushTokenRequest) {
        // The body type is Unit, yet !! still throws when Retrofit gives a null body, so a failed
        // status surfaces as an exception.
        return apiService.pushToken(request).body()!!
    }

    /**
     * 送信: プッシュ通知フラグ
     */
    suspend fun pushFlag(request: SettingPushFlagRequest): PushResponse {
        // Returns the parsed PushResponse, and a missing body throws NullPointerException instead.
        return apiService.pushFlag(request).body()!!
    }

}
