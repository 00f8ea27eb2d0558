package com.abc.kamacho2.web.mapper.response.message

import com.abc.kamacho2.domain.model.message.MessageBoxMessage
import com.abc.kamacho2.domain.model.message.MessageCategory
import com.abc.kamacho2.web.entity.response.message.MessageBoxMessageResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

import java.util.Date

object MessageBoxMessageResponseMapper : ResponseMapper<MessageBoxMessageResponse, MessageBoxMessage> {

    override fun map(
        source: MessageBoxMessageResponse,
    ): MessageBoxMessage {
        // read is always false from this mapper. createdAt seconds become Date milliseconds,
        // e.g. 1,600,000,000 becomes 1,600,000,000,000; 1000L keeps the product a Long.
        return MessageBoxMessage(
            id = source.id,
            senderId = source.senderId,
            category = MessageCategory.resolve(
                id = source.category
            ),
            message = source.message,
            // createdAt is given in seconds
            createdDate = Date(
                source.createdAt * 1000L
            ),
            read = false
        )
    }
}
