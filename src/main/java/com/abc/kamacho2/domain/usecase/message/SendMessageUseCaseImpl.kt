/*
 * Sends a message through the API, then syncs local state: it saves the box's next-page token when
 * one is returned, appends the returned messages to the local store, marks them with the current
 * user's data, and prunes stored greetings. Pruning runs as two separate load-filter-save passes:
 * one drops the greeting whose id matches the param, and the other drops every greeting from the
 * param's user.
 */
package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.greeting.GreetingList
import com.abc.kamacho2.domain.model.message.MessageListRoot
import com.abc.kamacho2.domain.model.message.MessageSendParam
import com.abc.kamacho2.domain.model.store.StoreResult
import com.abc.kamacho2.domain.repository.greeting.GreetingDataRepository
import com.abc.kamacho2.domain.repository.message.MessageApiRepository
import com.abc.kamacho2.domain.repository.message.MessageDataRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository

class SendMessageUseCaseImpl(
    private val messageApiRepository: MessageApiRepository,
    private val messageDataRepository: MessageDataRepository,
    private val myDataDataRepository: MyDataDataRepository,
    private val greetingDataRepository: GreetingDataRepository
) : SendMessageUseCase {

    override suspend operator fun invoke(param: MessageSendParam): MessageListRoot {
        val messageListRoot = messageApiRepository.sendMessage(param)
        // An empty token means there is no further page, so the token saved earlier is left as it
        // is.
        if (messageListRoot.page.nextPageToken.isNotEmpty()) { // メッセージBoxのnextPageTokenを更新
            messageDataRepository.saveNextPageToken(messageListRoot.messageBoxId, messageListRoot.page.nextPageToken)
        }
        messageDataRepository.addItems(messageListRoot.messageList)
        // Throws NullPointerException if no user data is stored; by this point the message has
        // already been sent and stored.
        val myData = myDataDataRepository.load()!! // 自分のデータを展開
        messageListRoot.messageList.updateSend(myData) // 送信したメッセージを更新
        // 挨拶からメッセージを送る場合、挨拶を無くす
        val greetingListRoot = greetingDataRepository.loadList()
        if (greetingListRoot is StoreResult.Stored) {
            // If the stored value is null, or the result is any other StoreResult, this pass is
            // skipped and nothing is saved.
            greetingListRoot.value?.let { rootWithList ->
                val filterList = GreetingList()
                filterList.addAll(rootWithList.greetingList.filter { it.id != param.greetingId })
                greetingDataRepository.saveList(rootWithList.copy(greetingList = filterList))
            }
        }
        // トークからメッセージを送る場合、挨拶を無くす
        val talkGreetingListRoot = greetingDataRepository.loadList()
        if (talkGreetingListRoot is StoreResult.Stored) {
            talkGreetingListRoot.value?.let { rootWithList ->
                val filterList = GreetingList()
                filterList.addAll(rootWithList.greetingList.filter { it.userId != param.userId })
                greetingDataRepository.saveList(rootWithList.copy(greetingList = filterList))
            }
        }

        return messageListRoot
    }
}
