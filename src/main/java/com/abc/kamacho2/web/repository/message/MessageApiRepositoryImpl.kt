/*
 * Backs the domain message repository with network calls. The domain parameter passes through a
 * request mapper, a new MessageApi built from the Context sends it, and the response is mapped
 * back to a domain model.
 */
package com.abc.kamacho2.web.repository.message

import android.content.Context

import com.abc.kamacho2.domain.model.message.MessageListParam
import com.abc.kamacho2.domain.model.message.MessageListRoot
import com.abc.kamacho2.domain.model.message.MessageSendParam
import com.abc.kamacho2.domain.repository.message.MessageApiRepository
import com.abc.kamacho2.web.api.message.MessageApi
import com.abc.kamacho2.web.mapper.request.message.MessageListRequestMapper
import com.abc.kamacho2.web.mapper.request.message.MessageSendRequestMapper
import com.abc.kamacho2.web.mapper.response.message.MessageListRootResponseMapper

internal class MessageApiRepositoryImpl(
    private val context: Context
) : MessageApiRepository {

    override suspend fun getMessageList(param: MessageListParam): MessageListRoot {
        val response = MessageApi(context).message(MessageListRequestMapper.map(param))
        return MessageListRootResponseMapper.map(response)
    }

    /**
     * Sending also returns a MessageListRoot, parsed by the same mapper as getMessageList, so both
     * calls hand the caller the same result type.
     */
    override suspend fun sendMessage(param: MessageSendParam): MessageListRoot {
        val response = MessageApi(context).send(MessageSendRequestMapper.map(param))
        return MessageListRootResponseMapper.map(response)
    }
}
