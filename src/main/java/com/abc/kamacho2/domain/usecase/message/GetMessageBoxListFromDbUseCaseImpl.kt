/*
 * Returns the message box list from the box data repository as is, with no API call, unlike the
 * use case that fetches boxes from the server.
 */
package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.MessageBoxList
import com.abc.kamacho2.domain.repository.message.MessageBoxDataRepository

/**
 * メッセージボックス一覧データ取得UseCase実装
 */
class GetMessageBoxListFromDbUseCaseImpl
    constructor(
        /** メッセージボックス一覧データリポジトリ　*/
        private val messageBoxDataRepository: MessageBoxDataRepository,
) : GetMessageBoxListFromDbUseCase {
    /**
     * メッセージボックス一覧データ取得実行
     */
    override operator fun invoke(): MessageBoxList = messageBoxDataRepository.getList()
}
