/*
 * Forwards each request and returns the response untouched, adding no logging or other change.
 */
package com.abc.kamacho2.web.api

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

object LoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(request = chain.request())
    }
}
