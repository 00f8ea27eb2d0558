/*
 * Backs the domain message box repository with network calls, creating a new MessageBoxApi from
 * the Context for every operation and keeping no state between them. Fetch and list turn responses
 * into domain models through response mappers, and list first maps its domain parameter into a
 * request.
 */
package com.abc.kamacho2.web.repository.message

import android.content.Context

import com.abc.kamacho2.domain.model.message.MessageBox
import com.abc.kamacho2.domain.model.message.MessageBoxListParam
import com.abc.kamacho2.domain.model.message.MessageBoxListRoot
import com.abc.kamacho2.domain.repository.message.MessageBoxApiRepository
import com.abc.kamacho2.web.api.message.MessageBoxApi
import com.abc.kamacho2.web.mapper.request.message.MessageBoxListRequestMapper
import com.abc.kamacho2.web.mapper.response.message.MessageBoxListRootResponseMapper
import com.abc.kamacho2.web.mapper.response.message.MessageBoxResponseMapper

internal class MessageBoxApiRepositoryImpl(
    private val context: Context
) : MessageBoxApiRepository {

    override suspend fun messageBox(messageBoxId: Int): MessageBox {
        val response = MessageBoxApi(context).messageBox(messageBoxId)
        return MessageBoxResponseMapper.map(response)
    }

    override suspend fun list(param: MessageBoxListParam): MessageBoxListRoot {
        val response = MessageBoxApi(context).list(MessageBoxListRequestMapper.map(param))
        return MessageBoxListRootResponseMapper.map(response)
    }

    /**
     * Whatever the delete call returns is discarded, so finishing without an exception is the
     * caller's only sign of success.
     */
    override suspend fun delete(messageBoxId: Int) {
        MessageBoxApi(context).delete(messageBoxId)
    }
}
