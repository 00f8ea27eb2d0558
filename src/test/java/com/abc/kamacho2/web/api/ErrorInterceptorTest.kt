/*
 * Checks how ErrorInterceptor turns server statuses into exceptions. Both interceptors are chained
 * in front of a lambda that answers every request with a canned response, so nothing reaches the
 * network. call returns the IOException the call threw, or null when it succeeded.
 */
package com.abc.kamacho2.web.api

import com.abc.kamacho2.domain.exception.ApiErrorException
import com.abc.kamacho2.domain.exception.ForceLogoutException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * Runs under a plain Application, so the app's own Application class is not started for these
 * tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorInterceptorTest {

    /** The interceptors in the order ApiServiceCreator adds them, in front of a canned server answer. */
    private fun call(code: Int, body: String, json: Boolean = true): Throwable? {
        // Added first, ErrorInterceptor is the outermost and sees the response only after
        // RequestInterceptor has rewritten it.
        val client = OkHttpClient.Builder()
            .addInterceptor(ErrorInterceptor())
            .addInterceptor(RequestInterceptor.Builder().build())
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body(body.toResponseBody(if (json) "application/json".toMediaType() else null)).build()
            }.build()
        // Only IOException is caught; any other throwable fails the test instead of being
        // returned.
        return try {
            client.newCall(Request.Builder().url("http://127.0.0.1/").build()).execute()
            null
        } catch (e: IOException) {
            e
        }
    }

    @Test
    fun errorStatusesBecomeTheirExceptions() {
        assertEquals(null, call(200, "{\"a\":1}"))
        assertTrue(call(401, "{}") is ForceLogoutException)
        // The Kotlin literal gives JSON text with an escaped backslash followed by n, so the
        // message arrives as backslash-n text and must come out as a real newline.
        val apiError = call(422, "{\"code\":\"E1\",\"message\":\"one\\\\ntwo\"}") as ApiErrorException
        assertEquals("E1", apiError.code)
        assertEquals("one\ntwo", apiError.errorMessage)
        // the server's message survives a body without a content type
        assertEquals("one", (call(422, "{\"code\":7,\"message\":\"one\"}", json = false) as ApiErrorException).errorMessage)
        // A 500 still throws, but not as either of the two mapped types.
        val other = call(500, "{\"code\":\"E1\",\"message\":\"x\"}")!!
        assertTrue(other !is ApiErrorException && other !is ForceLogoutException)
    }
}
