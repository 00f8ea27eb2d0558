/*
 * Returns the message data repository's stored page token for one box unchanged, keeping null
 * rather than swapping in the empty string that GetMessageListUseCaseImpl uses.
 */
package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.repository.message.MessageDataRepository

/**
 * メッセージ一覧次のページトークン取得UseCase実装
 */
class GetMessageNextPageTokenUseCaseImpl
    constructor(
        /** メッセージ一覧データリポジトリ　*/
        private val messageDataRepository: MessageDataRepository,
) : GetMessageNextPageTokenUseCase {
    /**
     * メッセージ一覧次のページトークン取得実行
     * @param messageBoxId メッセージボックスID
     * @return 次のページトークン
     */
    override operator fun invoke(messageBoxId: Int): String? = messageDataRepository.getNextPageToken(messageBoxId)
}
