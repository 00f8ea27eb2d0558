/*
 * Summarises one message box with its user and latest message. read marks that message as read
 * only when the given history's last message id equals lastMessageId.
 */
package com.abc.kamacho2.domain.model.message

import java.io.Serializable

data class MessageBox(
        val id: Int,
        val messageBoxId: Int,
        val lastMessageId: Int,
        val user: MessageBoxUser,
        val message: MessageBoxMessage) : Serializable {


    fun read(messageList: MessageList) {
        // 履歴が無い場合は何もしない
        if (messageList.isEmpty()) {
            return
        }

        // 最新メッセージと既読としたいメッセージが一致した場合は既読にする
        if (lastMessageId == messageList.last().id) {
            message.read = true
        }
    }
}
