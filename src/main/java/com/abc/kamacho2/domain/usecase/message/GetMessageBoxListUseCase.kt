package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.MessageBoxListRoot

/**
 * メッセージボックス一覧取得UseCase
 */
interface GetMessageBoxListUseCase {
    /**
     * メッセージボックス一覧取得実行
     * @return API結果
     */
    suspend operator fun invoke(): MessageBoxListRoot
}
