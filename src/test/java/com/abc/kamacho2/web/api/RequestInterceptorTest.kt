/*
 * Feeds RequestInterceptor canned responses through a chain whose proceed returns them directly,
 * then reads back the rewritten body. The cases fix the rewrite: an http_result object carrying
 * the status is inserted right after the first brace. Bodies for 401, for 404, an empty object or
 * an empty body shrink to that object alone. A body whose read fails must surface as an
 * IOException rather than as a status-only body.
 */
package com.abc.kamacho2.web.api

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.Source
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestInterceptorTest {

    /**
     * Wraps the text as a body typed application/json.
     */
    private fun intercept(code: Int, body: String): String = intercept(code, body.toResponseBody("application/json".toMediaType()))

    private fun intercept(code: Int, body: ResponseBody): String {
        val request = Request.Builder().url("http://127.0.0.1/").build()
        // Every member except proceed delegates to FakeChain, whose own proceed throws, so only
        // the override below answers.
        val chain = object : Interceptor.Chain by FakeChain(request) {
            override fun proceed(request: Request): Response = Response.Builder()
                .request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body).build()
        }
        // The rewritten body is read whole as a String.
        return RequestInterceptor.Builder().build().intercept(chain).body!!.string()
    }

    @Test
    fun insertsTheStatusAfterTheFirstBraceAndReducesEmptyOrNotFoundBodies() {
        // Worked case: the original {"a":{"b":1}} keeps its content after the inserted object and
        // a comma.
        assertEquals("{\"http_result\":{\"status_code\":200},\"a\":{\"b\":1}}", intercept(200, "{\"a\":{\"b\":1}}"))
        assertEquals("{\"http_result\":{\"status_code\":401}}", intercept(401, "{\"code\":1}"))
        assertEquals("{\"http_result\":{\"status_code\":404}}", intercept(404, "{\"code\":1}"))
        // An empty object gets no trailing comma after the inserted object, unlike the case above.
        assertEquals("{\"http_result\":{\"status_code\":200}}", intercept(200, "{}"))
        assertEquals("{\"http_result\":{\"status_code\":422}}", intercept(422, ""))
    }

    @Test(expected = IOException::class)
    fun aBodyCutOffWhileReadingIsANetworkErrorNotAStatusOnlyBody() {
        // A source whose every read throws, as a connection reset in the middle of the body would.
        val cutOff = object : Source by Buffer() {
            override fun read(sink: Buffer, byteCount: Long): Long = throw IOException("connection reset")
        }
        intercept(200, object : ResponseBody() {
            override fun contentType() = "application/json".toMediaType()
            // In OkHttp, -1 means the length is unknown.
            override fun contentLength() = -1L
            override fun source() = cutOff.buffer()
        })
    }

    /**
     * A minimal chain: only request() returns real data; proceed and call throw, the timeouts read
     * 0, and each with-method returns this same chain unchanged.
     */
    private class FakeChain(private val request: Request) : Interceptor.Chain {
        override fun request() = request
        override fun proceed(request: Request): Response = throw UnsupportedOperationException()
        override fun connection() = null
        override fun call() = throw UnsupportedOperationException()
        override fun connectTimeoutMillis() = 0
        override fun withConnectTimeout(timeout: Int, unit: java.util.concurrent.TimeUnit) = this
        override fun readTimeoutMillis() = 0
        override fun withReadTimeout(timeout: Int, unit: java.util.concurrent.TimeUnit) = this
        override fun writeTimeoutMillis() = 0
        override fun withWriteTimeout(timeout: Int, unit: java.util.concurrent.TimeUnit) = this
    }
}
