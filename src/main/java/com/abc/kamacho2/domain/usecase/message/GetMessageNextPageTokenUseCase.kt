package com.abc.kamacho2.domain.usecase.message

/**
 * メッセージ一覧次のページトークン取得UseCase
 */
interface GetMessageNextPageTokenUseCase {
    /**
     * メッセージ一覧次のページトークン取得実行
     * @param messageBoxId メッセージボックスID
     * @return 次のページトークン
     */
    operator fun invoke(messageBoxId: Int): String?
}
