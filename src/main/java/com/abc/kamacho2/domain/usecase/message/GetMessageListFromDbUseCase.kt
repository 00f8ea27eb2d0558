package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.MessageList

/**
 * メッセージ一覧取得UseCase
 */
interface GetMessageListFromDbUseCase {
    /**
     * メッセージ一覧取得実行。
     * @param messageBoxId メッセージボックスID
     * @return 保存されたメッセージ一覧
     */
    operator fun invoke(messageBoxId: Int): MessageList
}
