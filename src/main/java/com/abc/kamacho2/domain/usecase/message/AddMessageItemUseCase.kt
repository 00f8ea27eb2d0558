package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.Message

/**
 * メッセージ表示設定UseCase
 */
interface AddMessageItemUseCase {
    /**
     * メッセージ表示設定実行
     * @param message 対象メッセージ
     */
    operator fun invoke(message: Message)
}
