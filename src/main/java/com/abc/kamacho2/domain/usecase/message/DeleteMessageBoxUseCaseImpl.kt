/*
 * Deletes a message box through the API, then clears the data kept for that box: its message list,
 * its entry in the box list and its saved message page token.
 */
package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.repository.message.MessageBoxApiRepository
import com.abc.kamacho2.domain.repository.message.MessageBoxDataRepository
import com.abc.kamacho2.domain.repository.message.MessageDataRepository

/**
 * メッセージボックス削除UseCase実装
 */
class DeleteMessageBoxUseCaseImpl
    constructor(
        /** MessageBoxApiリポジトリ　*/
        private val messageBoxApiRepository: MessageBoxApiRepository,

        /** メッセージ一覧データリポジトリ　*/
        private val messageDataRepository: MessageDataRepository,

        /** メッセージボックス一覧データリポジトリ　*/
        private val messageBoxDataRepository: MessageBoxDataRepository,
) : DeleteMessageBoxUseCase {
    /**
     * メッセージボックス削除実行
     * @param messageBoxId 対象メッセージボックスID
     */
    override suspend operator fun invoke(messageBoxId: Int) {
        // The API call runs first, so if it throws, none of the removals below run and the stored
        // data stays as it was.
        messageBoxApiRepository.delete(messageBoxId)
        messageDataRepository.removeList(messageBoxId)
        messageBoxDataRepository.removeItem(messageBoxId)
        messageDataRepository.removeNextPageToken(messageBoxId)
    }
}
