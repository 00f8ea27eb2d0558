/*
 * Exposes the message list and send endpoints through a Retrofit service created per instance via
 * AuthorizedApiServiceCreator. Both calls post a request object as the body and return the same
 * MessageListResponse type.
 */
package com.abc.kamacho2.web.api.message

import android.content.Context
import com.abc.kamacho2.web.api.AuthorizedApiServiceCreator
import com.abc.kamacho2.web.entity.request.message.MessageListRequest
import com.abc.kamacho2.web.entity.request.message.MessageSendRequest
import com.abc.kamacho2.web.entity.response.message.MessageListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class MessageApi(context: Context) {

    private val apiService = AuthorizedApiServiceCreator(context).create(Service::class.java)

    interface Service {

        /**
         * メッセージ一覧を取得する
         */
        @POST("message")
        suspend fun message(@Body param: MessageListRequest): Response<MessageListResponse>

        /**
         * メッセージを送信する
         */
        @POST("message/send")
        suspend fun send(@Body param: MessageSendRequest): Response<MessageListResponse>
    }

    /**
     * Returns the parsed body; a non-2xx status yields a null body, so the !! throws
     * NullPointerException instead of returning an error.
     */
    suspend fun message(request: MessageListRequest): MessageListResponse = apiService.message(request).body()!!

    suspend fun send(request: MessageSendRequest): MessageListResponse = apiService.send(request).body()!!
}
