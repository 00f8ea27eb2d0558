/*
 * Converts non-2xx responses into thrown exceptions. A 401 becomes ForceLogoutException, a 422
 * becomes an ApiErrorException built from the JSON body, and other statuses or parse failures
 * become IOException.
 */
package com.abc.kamacho2.web.api

import com.abc.kamacho2.domain.exception.ApiErrorException
import com.abc.kamacho2.domain.exception.ForceLogoutException
import com.abc.kamacho2.web.entity.response.http.ErrorResponse
import com.google.gson.Gson

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class ErrorInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(request = chain.request())

        if (!response.isSuccessful) {
            // The body is parsed before close() runs, so the error is built first and the
            // connection is still released before throwing.
            throw parseErrorResponse(response = response).also { response.close() }
        }

        return response
    }

    private fun parseErrorResponse(response: Response): Exception {
        try {
            return when (response.code) {
                401 -> ForceLogoutException()
                422 -> {
                    val body = response.body!!
                    parse422ErrorResponse(body)
                }
                else -> IOException()
            }
        } catch (e: Exception) {
            // Any parse failure, such as a null body or malformed JSON, is wrapped in an
            // IOException.
            return IOException(e)
        }
    }

    private fun parse422ErrorResponse(responseBody: ResponseBody): Exception {
        val errorResponse = parseErrorResponseBody(responseBody)
        // Turns literal backslash-n sequences into real line breaks. For example, the text a\nb is
        // shown on two lines.
        val errorMessage = errorResponse.message.replace("\\n", "\n")

        return ApiErrorException(
            code = errorResponse.code,
            errorMessage = errorMessage
        )
    }

    private fun parseErrorResponseBody(body: ResponseBody): ErrorResponse {
        val gson = Gson()
        // string() consumes the body, so it can be read only once.
        val json = body.string()

        return gson.fromJson(json, ErrorResponse::class.java)
    }
}
