/*
 * Maps a message list parameter to its request, copying the message box ID and page token
 * unchanged; no field is checked or given a default here.
 */
package com.abc.kamacho2.web.mapper.request.message

import com.abc.kamacho2.domain.model.message.MessageListParam
import com.abc.kamacho2.web.entity.request.message.MessageListRequest
import com.abc.kamacho2.web.mapper.RequestMapper

object MessageListRequestMapper : RequestMapper<MessageListParam, MessageListRequest> {
    override fun map(source: MessageListParam): MessageListRequest {
        return MessageListRequest(
            messageBoxId = source.messageBoxId,
            nextPageToken = source.nextPageToken
        )
    }
}
