/*
 * Maps a message send parameter onto its request, copying all five fields unchanged: greeting ID,
 * message box ID, message text, user ID and page token.
 */
package com.abc.kamacho2.web.mapper.request.message

import com.abc.kamacho2.domain.model.message.MessageSendParam
import com.abc.kamacho2.web.entity.request.message.MessageSendRequest
import com.abc.kamacho2.web.mapper.RequestMapper

object MessageSendRequestMapper : RequestMapper<MessageSendParam, MessageSendRequest> {
    override fun map(source: MessageSendParam): MessageSendRequest {
        // Nothing here checks the values, so whatever the parameter holds is sent as is.
        return MessageSendRequest(
            greetingId = source.greetingId,
            messageBoxId = source.messageBoxId,
            message = source.message,
            userId = source.userId,
            nextPageToken = source.nextPageToken
        )
    }
}
