/*
 * Local store of messages grouped by message box: lists, next-page tokens and send state are
 * looked up per messageBoxId, while removeItem acts on single messages.
 */
package com.abc.kamacho2.domain.repository.message

import com.abc.kamacho2.domain.model.message.Message
import com.abc.kamacho2.domain.model.message.MessageList

interface MessageDataRepository {

    /** メッセージを追加。 */
    fun addItem(message: Message)

    /** メッセージを追加。 */
    fun addItems(list: MessageList)

    fun clear()

    fun getList(messageBoxId: Int): MessageList

    fun getNextPageToken(messageBoxId: Int): String?

    fun hasSendMessage(messageBoxId: Int): Boolean

    fun removeItem(messageId: Int)

    fun removeItem(message: Message)

    /**
     * Token removal is a separate call, removeNextPageToken.
     */
    fun removeList(messageBoxId: Int)

    fun removeNextPageToken(messageBoxId: Int)

    fun saveNextPageToken(messageBoxId: Int, token: String)

}
