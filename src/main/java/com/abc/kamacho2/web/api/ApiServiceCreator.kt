/*
 * Builds Retrofit services on an OkHttp client that stamps fixed app headers on every request,
 * turns error statuses into exceptions, and rewrites response bodies. The headers, including the
 * access token, are captured once at construction, so a changed token needs a new creator.
 * Requests pass through the interceptors in the order they are added. Responses come back in
 * reverse order.
 */
package com.abc.kamacho2.web.api

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiServiceCreator(context: Context, token: AccessToken) {
    // Url
    private val urlHost = Uri.Builder()
        .scheme("https")
        .encodedAuthority("api.app.example")
        .build()

    private val headers = Headers.Builder()
        .add("X-App-Access-Token", token.value)
        .add("X-App-Platform", "android")
        .add("X-App-Device", Build.DEVICE)
        .add("X-App-Os", Build.VERSION.RELEASE)
        .add(
            "X-App-Version-Code",
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).versionCode.toString()
        )
        .add("Content-Type", "application/json")
        .build()

    /**
     * headers(headers) replaces every header the request already had, including any that Retrofit
     * added per call. As a result, Content-Type is always application/json.
     */
    private val headerInterceptor = Interceptor { chain ->
        // Request
        val request: Request = chain.request()
        // Header
        val newRequest: Request = request.newBuilder()
            .headers(headers)
            .method(request.method, request.body)
            .build()

        chain.proceed(newRequest)
    }

    private val errorInterceptor = ErrorInterceptor()

    /**
     * OKHttp
     */
    private val okHttpClient = OkHttpClient.Builder().apply {
        // Because responses unwind in reverse, RequestInterceptor rewrites the body before
        // errorInterceptor sees it. A 422 body is therefore parsed with the injected http_result
        // field already present.
        addInterceptor(headerInterceptor)
        addInterceptor(errorInterceptor)
        addInterceptor(RequestInterceptor.Builder().build())
    }.build()

    /**
     * Retrofit
     */
    private val retrofit = Retrofit.Builder()
        // The system property kamacho2.api.base_url (runs and tests) overrides the fixed URL
        .baseUrl(System.getProperty("kamacho2.api.base_url") ?: urlHost.toString())
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Each call creates a new service proxy over the same client.
     */
    fun <T> create(clazz: Class<T>): T = retrofit.create(clazz)
}
