package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.MessageBox

/**
 * メッセージボックス取得UseCase
 */
interface GetMessageBoxUseCase {
    /**
     * メッセージボックス取得実行
     * @param messageBoxId メッセージボックスID
     * @return 対象のメッセージボックス
     */
    suspend operator fun invoke(messageBoxId: Int): MessageBox
}
