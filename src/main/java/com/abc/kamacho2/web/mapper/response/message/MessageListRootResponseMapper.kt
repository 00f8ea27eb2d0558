/*
 * Builds a MessageListRoot from a message list response. messageBoxId is copied as is, messages go
 * through MessageListResponseMapper and page goes through PageResponseMapper.
 */
package com.abc.kamacho2.web.mapper.response.message

import com.abc.kamacho2.domain.model.message.MessageListRoot
import com.abc.kamacho2.web.entity.response.message.MessageListResponse
import com.abc.kamacho2.web.mapper.ResponseMapper
import com.abc.kamacho2.web.mapper.response.page.PageResponseMapper

object MessageListRootResponseMapper : ResponseMapper<MessageListResponse, MessageListRoot> {

    override fun map(source: MessageListResponse): MessageListRoot {
        // A throw from either sub-mapper aborts the whole root.
        return MessageListRoot(
            messageBoxId = source.messageBoxId,
            messageList = MessageListResponseMapper.map(source.messages),
            page = PageResponseMapper.map(source.page),
        )
    }
}
