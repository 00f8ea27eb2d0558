/*
 * Pairs a message box id with a page token, under snake_case JSON keys via Gson.
 */
package com.abc.kamacho2.web.entity.request.message

import com.google.gson.annotations.SerializedName

data class MessageListRequest(
    @SerializedName("message_box_id") val messageBoxId: Int,
    @SerializedName("next_page_token") val nextPageToken: String
)
