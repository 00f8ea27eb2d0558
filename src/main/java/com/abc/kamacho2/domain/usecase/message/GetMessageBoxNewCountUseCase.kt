package com.abc.kamacho2.domain.usecase.message

/**
 *  メッセージボックス保存データの未読件数UseCase
 */
interface GetMessageBoxNewCountUseCase {
    /**
     *  メッセージボックス保存データの未読件数取得実行
     *  @return 未読件数
     */
    operator fun invoke(): Int
}
