/*
 * Wraps the message box endpoints in a Retrofit service created per instance via
 * AuthorizedApiServiceCreator. Fetch and delete put the id into the URL path, while listing posts
 * a request object as the body, and every wrapper unwraps body() with !!.
 */
package com.abc.kamacho2.web.api.message

import android.content.Context
import com.abc.kamacho2.web.api.AuthorizedApiServiceCreator
import com.abc.kamacho2.web.entity.request.message.MessageBoxListRequest
import com.abc.kamacho2.web.entity.response.message.MessageBoxListResponse
import com.abc.kamacho2.web.entity.response.message.MessageBoxResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class MessageBoxApi(context: Context) {

    private val apiService = AuthorizedApiServiceCreator(context).create(Service::class.java)

    interface Service {

        /**
         * メッセージボックスを取得する
         */
        @POST("message_box/{message_box_id}")
        suspend fun  messageBox(@Path("message_box_id") messageBoxId: Int): Response<MessageBoxResponse>

        /**
         * メッセージボックス一覧を取得する
         */
        @POST("message_box/list")
        suspend fun list(@Body param: MessageBoxListRequest): Response<MessageBoxListResponse>

        /**
         * メッセージボックスを削除する
         */
        @POST("message_box/delete/{message_box_id}")
        suspend fun delete(@Path("message_box_id") messageBoxId: Int): Response<Unit>
    }

    suspend fun messageBox(messageBoxId: Int): MessageBoxResponse = apiService.messageBox(messageBoxId).body()!!

    suspend fun list(request: MessageBoxListRequest): MessageBoxListResponse = apiService.list(request).body()!!
    /**
     * Return type is inferred as Unit, so callers learn only that the call did not throw; a
     * non-2xx status leaves body() null and !! throws.
     */
    suspend fun delete(messageBoxId: Int) = apiService.delete(messageBoxId).body()!!
}
