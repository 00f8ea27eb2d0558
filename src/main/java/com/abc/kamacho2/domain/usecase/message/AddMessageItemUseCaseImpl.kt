/*
 * Forwards one message to the message data repository's addItem and returns that call's result,
 * with no checks or changes of its own.
 */
package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.Message
import com.abc.kamacho2.domain.repository.message.MessageDataRepository

/**
 * メッセージ表示設定UseCase実装
 */
class AddMessageItemUseCaseImpl
    constructor(
        /** メッセージデータリポジトリ　*/
        private val messageDataRepository: MessageDataRepository,
) : AddMessageItemUseCase {
    /**
     * メッセージ表示設定実行
     * @param message 対象メッセージ
     */
    override operator fun invoke(message: Message) = messageDataRepository.addItem(message)
}
