/*
 * Data for sending one message; only the text and page token are non-null.
 */
package com.abc.kamacho2.domain.model.message

data class MessageSendParam(
    val greetingId: Int?,
    val messageBoxId: Int?,
    val message: String,
    val userId: Int?,
    val nextPageToken: String
)
