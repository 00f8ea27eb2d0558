/*
 * Returns the stored message list for one box and marks that box as read in the box data
 * repository. Before the list is returned, updateSend applies the stored player data to it.
 */
package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.MessageList
import com.abc.kamacho2.domain.repository.message.MessageBoxDataRepository
import com.abc.kamacho2.domain.repository.message.MessageDataRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository

/**
 * メッセージ一覧取得UseCase実装
 */
class GetMessageListFromDbUseCaseImpl
    constructor(
        /** メッセージ一覧データリポジトリ　*/
        private val messageDataRepository: MessageDataRepository,

        /** Mydataデータリポジトリ　*/
        private val myDataDataRepository: MyDataDataRepository,

        /** メッセージボックス一覧データリポジトリ　*/
        private val messageBoxDataRepository: MessageBoxDataRepository,
) : GetMessageListFromDbUseCase {
    /**
     * メッセージ一覧取得実行。
     * @param messageBoxId メッセージボックスID
     * @return 保存されたメッセージ一覧
     */
    override operator fun invoke(messageBoxId: Int): MessageList {
        // load() must return non-null here; if no player data is stored, the !! throws and the box
        // is never marked read.
        val messageList = messageDataRepository.getList(messageBoxId).apply { updateSend(myDataDataRepository.load()!!) }
        messageBoxDataRepository.read(messageBoxId)

        return messageList
    }
}
