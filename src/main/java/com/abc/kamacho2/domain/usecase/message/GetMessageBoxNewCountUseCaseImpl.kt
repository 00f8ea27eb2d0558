/*
 * Returns the box data repository's getNewCount result directly, with no API call, so the count
 * comes from stored box data and not from the server.
 */
package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.repository.message.MessageBoxDataRepository

/**
 * メッセージボックス保存データの未読件数UseCase実装
 */
class GetMessageBoxNewCountUseCaseImpl
    constructor(
        /** メッセージボックス一覧データリポジトリ　*/
        private val messageBoxDataRepository: MessageBoxDataRepository,
) : GetMessageBoxNewCountUseCase {
    /**
     *  メッセージボックス保存データの未読件数取得実行
     *  @return 未読件数
     */
    override operator fun invoke() = messageBoxDataRepository.getNewCount()
}
