package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.MessageListRoot

/**
 * メッセージ一覧取得UseCase
 */
interface GetMessageListUseCase {
    /**
     * メッセージ一覧取得実行。差分の取得もあり
     * @param messageBoxId メッセージボックスID
     * @return 取得したメッセージ一覧
     */
    suspend operator fun invoke(messageBoxId: Int): MessageListRoot
}
