/*
 * Holds a message box id and the token naming the next page to load.
 */
package com.abc.kamacho2.domain.model.message

data class MessageListParam(
    val messageBoxId: Int,
    val nextPageToken: String
)
