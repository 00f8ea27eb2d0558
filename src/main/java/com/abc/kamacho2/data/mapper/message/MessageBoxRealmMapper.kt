/*
 * Converts between a flat stored message box row and the nested domain MessageBox. Reading splits
 * the row's columns into a MessageBoxUser and a MessageBoxMessage, and reverse flattens those two
 * objects back into one MessageBoxRealm. A null row maps to a MessageBox of zeros, empty strings,
 * false flags and the current time.
 */
package com.abc.kamacho2.data.mapper.message

import com.abc.kamacho2.data.entity.realm.message.MessageBoxRealm
import com.abc.kamacho2.data.mapper.ReversibleEntityMapper
import com.abc.kamacho2.domain.model.message.MessageBox
import com.abc.kamacho2.domain.model.message.MessageBoxMessage
import com.abc.kamacho2.domain.model.message.MessageBoxUser
import com.abc.kamacho2.domain.model.message.MessageCategory
import java.util.Date

object MessageBoxRealmMapper : ReversibleEntityMapper<MessageBoxRealm?, MessageBox> {
    override fun map(source: MessageBoxRealm?): MessageBox {
        val id = source?.id ?: 0
        val messageBoxId = source?.messageBoxId ?: 0
        val lastMessageId = source?.lastMessageId ?: 0
        val userId = source?.userId ?: 0
        val nickname = source?.nickname ?: ""
        val mainPhotoUrl = source?.mainPhotoUrl ?: ""
        // The user part takes userId, nickname and mainPhotoUrl, and userId becomes the user's id.
        val user = MessageBoxUser(
                id = userId,
                nickname = nickname,
                mainPhotoUrl = mainPhotoUrl
        )
        // messageId is the id of the embedded message and is kept apart from the box's
        // lastMessageId.
        val messageId = source?.messageId ?: 0
        val senderId = source?.senderId ?: 0
        // The stored integer category is resolved to a MessageCategory, and 0 is used when the row
        // is missing.
        val category = MessageCategory.resolve(source?.category ?: 0)
        val message = source?.message ?: ""
        val createdDate = source?.createdDate ?: Date()
        val read = source?.read ?: false
        val messageBoxMessage = MessageBoxMessage(
                id = messageId,
                senderId = senderId,
                category = category,
                message = message,
                createdDate = createdDate,
                read = read
        )
        return MessageBox(
                id = id,
                messageBoxId = messageBoxId,
                lastMessageId = lastMessageId,
                user = user,
                message = messageBoxMessage
        )
    }

    /**
     * This is the inverse of map: the user and message fields go back to their flat columns, and
     * the category is stored as its value.
     */
    override fun reverse(source: MessageBox): MessageBoxRealm =
            MessageBoxRealm(
                    id = source.id,
                    messageBoxId = source.messageBoxId,
                    lastMessageId = source.lastMessageId,
                    userId = source.user.id,
                    mainPhotoUrl = source.user.mainPhotoUrl,
                    nickname = source.user.nickname,
                    messageId = source.message.id,
                    senderId = source.message.senderId,
                    category = source.message.category.value,
                    message = source.message.message,
                    createdDate = source.message.createdDate,
                    read = source.message.read
            )
}
