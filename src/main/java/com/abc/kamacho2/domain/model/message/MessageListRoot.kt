/*
 * Groups one message box's messages with the page data that came with them.
 */
package com.abc.kamacho2.domain.model.message

import com.abc.kamacho2.domain.model.page.Page

data class MessageListRoot(
    val messageBoxId: Int,
    val messageList: MessageList,
    val page: Page
)
