package com.abc.kamacho2.domain.usecase.message

/**
 * メッセージ非表示設定UseCase
 */
interface RemoveMessageUnSetUseCase {
    /**
     * メッセージ非表示設定実行
     * @param messageId メッセージID
     */
    operator fun invoke(messageId: Int)
}
