/*
 * Wraps the login, signup and withdraw endpoints as suspend calls on a Retrofit service built by
 * AuthorizedApiServiceCreator, and each wrapper awaits the HTTP response and returns its unwrapped
 * body.
 */
package com.abc.kamacho2.web.api.session

import android.content.Context
import com.abc.kamacho2.web.api.AuthorizedApiServiceCreator
import com.abc.kamacho2.web.entity.request.session.SignupRequest
import com.abc.kamacho2.web.entity.response.session.LoginResponse
import com.abc.kamacho2.web.entity.response.session.SignupResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class SessionApi(context: Context) {

    interface Service {
        @POST("login")
        suspend fun login(
        ): Response<LoginResponse>

        @POST("signup")
        suspend fun signup(
            @Body body: RequestBody
        ): Response<SignupResponse>

        @POST("withdraw")
        suspend fun withdraw(
        ): Response<Unit>

    }

    /**
     * Created once in the constructor, so every call on this instance shares the same service
     * proxy.
     */
    private val apiService = AuthorizedApiServiceCreator(context).create(Service::class.java)

    /**
     * 取得: ログイン処理
     */
    suspend fun login(): LoginResponse {
        // body() is null when the response has no body, as on a non-2xx status, and !! then throws
        // NullPointerException.
        return apiService.login().body()!!
    }

    /**
     * 作成: アカウント作成処理
     */
    suspend fun signup(request: SignupRequest): SignupResponse {
        // A raw RequestBody is sent as-is, so SignupRequest alone decides the encoding.
        return apiService.signup(request.requestBody).body()!!
    }

    /**
     * 削除: アカウント削除処理
     */
    suspend fun withdraw() {
        return apiService.withdraw().body()!!
    }

}
