/*
 * Turns one message box response into a MessageBox by copying its three identifiers directly and
 * handing the nested user and message to their own mappers.
 */
package com.abc.kamacho2.web.mapper.response.message

import com.abc.kamacho2.domain.model.message.MessageBox
import com.abc.kamacho2.web.entity.response.message.MessageBoxResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object MessageBoxResponseMapper : ResponseMapper<MessageBoxResponse, MessageBox> {

    override fun map(source: MessageBoxResponse): MessageBox {
        // The message goes through MessageBoxMessageResponseMapper, which always sets read to
        // false, so each MessageBox built here carries a message with read false.
        return MessageBox(
            id = source.id,
            messageBoxId = source.messageBoxId,
            lastMessageId = source.lastMessageId,
            user = MessageBoxUserResponseMapper.map(source.user),
            message = MessageBoxMessageResponseMapper.map(source.message),
        )
    }
}
