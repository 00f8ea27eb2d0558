package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.MessageBoxList

/**
 * メッセージボックス一覧データ取得UseCase
 */
interface GetMessageBoxListFromDbUseCase {
    /**
     * メッセージボックス一覧データ取得実行
     */
    operator fun invoke(): MessageBoxList
}
