package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.MessageListRoot
import com.abc.kamacho2.domain.model.message.MessageSendParam

/**
 * Messageを送信するUseCase
 */
interface SendMessageUseCase {
    /**
     * Messageを送信する実行
     * @param param Messageの送信パラメータ
     * @return 自プレイヤーからの一覧
     */
    suspend operator fun invoke(param: MessageSendParam): MessageListRoot
}
