/*
 * Converts one message response into a Message. It copies the ids and text, resolves the category
 * id through MessageCategory.resolve and scales createdAt to Date milliseconds.
 */
package com.abc.kamacho2.web.mapper.response.message

import com.abc.kamacho2.domain.model.message.Message
import com.abc.kamacho2.domain.model.message.MessageCategory
import com.abc.kamacho2.web.entity.response.message.MessageResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

import java.util.Date

object MessageResponseMapper : ResponseMapper<MessageResponse, Message> {

    override fun map(
        source: MessageResponse,
    ): Message {
        // Multiplying by the Long 1000L makes the product a Long, so 1,700,000,000 seconds becomes
        // 1,700,000,000,000 ms. No read argument is passed here.
        return Message(
            id = source.id,
            messageBoxId = source.messageBoxId,
            senderId = source.senderId,
            category = MessageCategory.resolve(
                id = source.category
            ),
            message = source.message,
            // createdAt is given in seconds
            createdDate = Date(
                source.createdAt * 1000L
            ),
        )
    }
}
