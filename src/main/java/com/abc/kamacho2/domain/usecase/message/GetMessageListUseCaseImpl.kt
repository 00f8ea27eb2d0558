/*
 * Fetches the next page of messages for one box from the API, resuming from that box's stored
 * token. It saves a new token when one is given, adds the fetched messages to the stored data,
 * then updates them with the stored player data.
 */
package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.MessageListParam
import com.abc.kamacho2.domain.model.message.MessageListRoot
import com.abc.kamacho2.domain.repository.message.MessageApiRepository
import com.abc.kamacho2.domain.repository.message.MessageDataRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository

/**
 * メッセージ一覧取得UseCase実装
 */
class GetMessageListUseCaseImpl
    constructor(
        /** メッセージ一覧APIリポジトリ　*/
        private val messageApiRepository: MessageApiRepository,

        /** メッセージ一覧データリポジトリ　*/
        private val messageDataRepository: MessageDataRepository,

        /** Mydataデータリポジトリ　*/
        private val myDataDataRepository: MyDataDataRepository,
) : GetMessageListUseCase {
    /**
     * メッセージ一覧取得実行。差分の取得もあり
     * @param messageBoxId メッセージボックスID
     * @return 取得したメッセージ一覧
     */
    override suspend operator fun invoke(messageBoxId: Int): MessageListRoot {
        val param =
            MessageListParam(
                messageBoxId = messageBoxId,
                nextPageToken = messageDataRepository.getNextPageToken(messageBoxId) ?: "",
            )
        val root = messageApiRepository.getMessageList(param)
        // An empty token is not saved, so the token already stored for this box stays in place.
        if (root.page.nextPageToken.isNotEmpty()) {
            messageDataRepository.saveNextPageToken(param.messageBoxId, root.page.nextPageToken)
        }

        messageDataRepository.addItems(root.messageList)

        // This runs after addItems, so if load() returns null, the !! throws after the messages
        // have already been stored.
        root.messageList.updateSend(myDataDataRepository.load()!!)

        return root
    }
}
