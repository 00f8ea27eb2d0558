/*
 * Supplies OkHttp interceptors that rewrite response bodies. The one from build injects an
 * http_result object carrying the status code at the front of a JSON body. When the body is empty,
 * "{}", or the status is 401 or 404, it replaces the body with that object alone. The one from
 * buildObserver reads the body and re-wraps it unchanged.
 */
package com.abc.kamacho2.web.api

import android.text.TextUtils
import android.util.Log

import java.io.IOException
import java.net.HttpURLConnection
import java.util.WeakHashMap

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

object RequestInterceptor {

    /**
     * ログタグ
     */
    private const val TAG: String = "RequestInterceptor"

    /**
     * レスポンス時のインターセプター
     *
     * @property headers ヘッダー
     */
    class Builder {
        companion object {
            /**
             * 置換対象の文字列
             */
            private const val REGEX_TARGET_STRING: String = "\\{"
        }

        /**
         * ヘッダー
         */
        private val headers: MutableMap<String, String> = WeakHashMap()

        /**
         * 構築
         *
         * @return [Interceptor] インターセプター
         */
        fun build(): Interceptor {
            // Worked cases follow. With a 200 response, {"a":1} becomes
            // {"http_result":{"status_code":200},"a":1}. An empty 204 body becomes
            // {"http_result":{"status_code":204}}. A 401 with any body becomes just
            // {"http_result":{"status_code":401}}.
            return object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // レスポンス
                    val response = chain.proceed(request = chain.request())

                    // A failure while reading the body is passed on; any other failure falls back
                    // to the bare status wrapper.
                    val result: String = try {
                        // レスポンス本文にステータスコードを追加
                        if(response.body != null) {
                            // ResponseBodyを別の変数に入れる
                            val copiedResponse: ResponseBody = response.body!!
                            Log.d(TAG, "response.body().contentType()->" + copiedResponse.contentType())
                            // string() reads and closes the original body, which is why a new body
                            // is built at the end.
                            val bodyStr: String = copiedResponse.string()
                            // Empty and "{}" bodies get the bare wrapper, because splicing into
                            // "{}" would leave a trailing comma: {"http_result":{...},}.
                            if(!TextUtils.isEmpty(bodyStr) && bodyStr != "{}") {
                                Log.d(TAG, "Bodyがある場合")
                                val code: Int = response.code
                                if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_NOT_FOUND) {
                                    "{\"http_result\":{\"status_code\":$code}}"
                                } else {
                                    // Only the first brace anywhere is replaced. So [{"a":1}] gets
                                    // the field inside its first element, and text with no brace
                                    // passes through unchanged.
                                    bodyStr.replaceFirst(
                                        regex = REGEX_TARGET_STRING.toRegex(),
                                        replacement = "{\"http_result\":{\"status_code\":$code},")
                                }
                            } else {
                                "{\"http_result\":{\"status_code\":${response.code}}}"
                            }
                        } else {
                            Log.d(TAG, "Bodyが無い場合")
                            "{\"http_result\":{\"status_code\":${response.code}}}"
                        }
                    } catch (e: IOException) {
                        // The response is closed before the read failure propagates, so the
                        // connection is released.
                        response.close()
                        throw e
                    } catch (t: Throwable) {
                        "{\"http_result\":{\"status_code\":${response.code}}}"
                    }

                    // The rebuilt body keeps the original content type and the original status
                    // code.
                    return response.newBuilder()
                        .body(body = ResponseBody.create(
                            response.body!!.contentType(),
                            result
                        ))
                        .build()
                }
            }
        }

        /**
         * 構築
         *
         * @return [Interceptor] インターセプター
         */
        @Deprecated("")
        fun buildObserver(): Interceptor {
            // Reads the whole body into memory and rebuilds an identical response with the same
            // code and content type.
            return object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val response = chain.proceed(request = chain.request())
                    val code: Int = response.code
                    // The content type is taken before string() consumes the body.
                    val contentType = response.body!!.contentType()
                    val result: String =
                        response.body!!
                            .string()

                    return response.newBuilder()
                        .code(code = code)
                        .body(body = ResponseBody.create(
                            contentType,
                            result
                        ))
                        .build()
                }
            }
        }
    }
}
