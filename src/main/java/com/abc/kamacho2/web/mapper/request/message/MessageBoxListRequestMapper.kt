/*
 * Builds the message box list request from its parameter, copying only the page token, unchanged;
 * lists map item by item through the RequestMapper default.
 */
package com.abc.kamacho2.web.mapper.request.message

import com.abc.kamacho2.domain.model.message.MessageBoxListParam
import com.abc.kamacho2.web.entity.request.message.MessageBoxListRequest
import com.abc.kamacho2.web.mapper.RequestMapper

object MessageBoxListRequestMapper : RequestMapper<MessageBoxListParam, MessageBoxListRequest> {
    override fun map(source: MessageBoxListParam): MessageBoxListRequest {
        return MessageBoxListRequest(
            nextPageToken = source.nextPageToken
        )
    }
}
