/*
 * Remote calls for messages; fetching and sending both return a MessageListRoot, so a send's reply
 * has the same shape as a fetched list.
 */
package com.abc.kamacho2.domain.repository.message

import com.abc.kamacho2.domain.model.message.MessageListParam
import com.abc.kamacho2.domain.model.message.MessageListRoot
import com.abc.kamacho2.domain.model.message.MessageSendParam

interface MessageApiRepository {

    suspend fun getMessageList(param: MessageListParam): MessageListRoot

    suspend fun sendMessage(param: MessageSendParam): MessageListRoot

}
