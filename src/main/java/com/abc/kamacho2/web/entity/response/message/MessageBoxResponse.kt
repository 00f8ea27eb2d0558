/*
 * Gson model of one message box entry, nesting a MessageBoxUserResponse for the user and a
 * MessageBoxMessageResponse for the message.
 */
package com.abc.kamacho2.web.entity.response.message

import com.google.gson.annotations.SerializedName

data class MessageBoxResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message_box_id")
    val messageBoxId: Int,
    @SerializedName("last_message_id")
    val lastMessageId: Int,
    @SerializedName("user")
    val user: MessageBoxUserResponse,
    @SerializedName("message")
    val message: MessageBoxMessageResponse
)
