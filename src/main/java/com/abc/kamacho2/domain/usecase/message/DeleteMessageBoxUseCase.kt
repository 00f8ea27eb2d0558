package com.abc.kamacho2.domain.usecase.message

/**
 * Message ボックス削除UseCase
 */
interface DeleteMessageBoxUseCase {
    /**
     * Message ボックス削除実行
     * @param messageBoxId 対象メッセージボックスID
     */
    suspend operator fun invoke(messageBoxId: Int)
}
