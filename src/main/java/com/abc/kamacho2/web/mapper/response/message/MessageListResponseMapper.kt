/*
 * Converts a list of message responses into a MessageList. Each element is mapped with
 * MessageResponseMapper in source order, and all results are added with one addAll, so empty input
 * gives an empty MessageList.
 */
package com.abc.kamacho2.web.mapper.response.message

import com.abc.kamacho2.domain.model.message.MessageList
import com.abc.kamacho2.web.entity.response.message.MessageResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object MessageListResponseMapper : ResponseMapper<List<MessageResponse>, MessageList> {

    override fun map(
        source: List<MessageResponse>
    ): MessageList {
        return MessageList().apply {
            addAll(
                source.map { message ->
                    MessageResponseMapper.map(message)
                }
            )
        }
    }
}
