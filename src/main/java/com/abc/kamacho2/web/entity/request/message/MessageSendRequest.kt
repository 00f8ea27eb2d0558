/*
 * Gson writes these fields under snake_case keys; greetingId, messageBoxId and userId may be null,
 * while message and nextPageToken must be given.
 */
package com.abc.kamacho2.web.entity.request.message

import com.google.gson.annotations.SerializedName

data class MessageSendRequest(
    @SerializedName("greeting_id") val greetingId: Int?,
    @SerializedName("message_box_id") val messageBoxId: Int?,
    @SerializedName("message") val message: String,
    @SerializedName("user_id") val userId: Int?,
    @SerializedName("next_page_token") val nextPageToken: String
)
