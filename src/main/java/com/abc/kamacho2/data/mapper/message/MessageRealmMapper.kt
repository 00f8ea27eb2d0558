/*
 * Copies fields one to one between a stored MessageRealm and the domain Message, using defaults
 * where the stored object is null.
 */
package com.abc.kamacho2.data.mapper.message

import com.abc.kamacho2.data.entity.realm.message.MessageRealm
import com.abc.kamacho2.data.mapper.ReversibleEntityMapper
import com.abc.kamacho2.domain.model.message.Message
import com.abc.kamacho2.domain.model.message.MessageCategory
import java.util.Date

object MessageRealmMapper : ReversibleEntityMapper<MessageRealm?, Message> {
    /**
     * A null source yields a Message with zero ids, empty text and unSent set to false.
     */
    override fun map(source: MessageRealm?): Message {
        val id = source?.id ?: 0
        val messageBoxId = source?.messageBoxId ?: 0
        val senderId = source?.senderId ?: 0
        // The category is kept as an integer in storage and as a MessageCategory in the domain; it
        // is resolved here and written back through value.
        val category = MessageCategory.resolve(source?.category ?: 0)
        val message = source?.message ?: ""
        // A missing date falls back to the moment of mapping.
        val createdDate = source?.createdDate ?: Date()
        val unSent = source?.unSent  ?: false
        return Message(
                id = id,
                messageBoxId = messageBoxId,
                senderId = senderId,
                category = category,
                message = message,
                createdDate = createdDate,
                unSent = unSent
        )
    }

    override fun reverse(source: Message): MessageRealm =
            MessageRealm(
                    id = source.id,
                    messageBoxId = source.messageBoxId,
                    senderId = source.senderId,
                    category = source.category.value,
                    message = source.message,
                    createdDate = source.createdDate,
                    unSent = source.unSent
            )
}
