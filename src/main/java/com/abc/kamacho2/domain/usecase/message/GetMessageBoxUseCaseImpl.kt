/*
 * Fetches one message box by id straight from the API repository and returns it. Unlike the list
 * use case, it saves nothing and leaves page tokens and stamina untouched.
 */
package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.MessageBox
import com.abc.kamacho2.domain.repository.message.MessageBoxApiRepository

/**
 * メッセージボックス取得UseCase実装
 */
class GetMessageBoxUseCaseImpl
    constructor(
        /** MessageBoxApiリポジトリ　*/
        private val messageBoxApiRepository: MessageBoxApiRepository,
) : GetMessageBoxUseCase {
    /**
     * メッセージボックス取得実行
     * @param messageBoxId メッセージボックスID
     * @return 対象のメッセージボックス
     */
    override suspend operator fun invoke(messageBoxId: Int): MessageBox = messageBoxApiRepository.messageBox(messageBoxId)
}
