/*
 * Removes one message by its id through the message data repository; no API repository is
 * involved, so nothing is sent to the server.
 */
package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.repository.message.MessageDataRepository

/**
 * メッセージ非表示設定UseCase実装
 */
class RemoveMessageUnSetUseCaseImpl
    constructor(
        /** メッセージ一覧データリポジトリ　*/
        private val messageDataRepository: MessageDataRepository,
) : RemoveMessageUnSetUseCase {
    /**
     * メッセージ非表示設定実行
     * @param messageId メッセージID
     */
    override operator fun invoke(messageId: Int) {
        messageDataRepository.removeItem(messageId)
    }
}
