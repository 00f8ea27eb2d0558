/*
 * Gson model for one page of messages in the box named by message_box_id, which carries no
 * stamina, unlike the box list.
 */
package com.abc.kamacho2.web.entity.response.message

import com.abc.kamacho2.web.entity.response.page.PageResponse
import com.google.gson.annotations.SerializedName

data class MessageListResponse(
    @SerializedName("message_box_id")
    val messageBoxId: Int,
    @SerializedName("messages")
    val messages: List<MessageResponse>,
    @SerializedName("page")
    val page: PageResponse
)
