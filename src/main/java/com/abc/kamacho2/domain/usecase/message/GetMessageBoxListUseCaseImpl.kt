/*
 * Fetches one page of message boxes from the API and keeps the stored state in step with it. It
 * resumes from the stored box-list page token, saves the returned token and stamina, updates each
 * box against its stored messages, then stores the boxes and returns them.
 */
package com.abc.kamacho2.domain.usecase.message

import com.abc.kamacho2.domain.model.message.MessageBoxListParam
import com.abc.kamacho2.domain.model.message.MessageBoxListRoot
import com.abc.kamacho2.domain.repository.message.MessageBoxApiRepository
import com.abc.kamacho2.domain.repository.message.MessageBoxDataRepository
import com.abc.kamacho2.domain.repository.message.MessageDataRepository
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository

/**
 * メッセージボックス一覧取得UseCase実装
 */
class GetMessageBoxListUseCaseImpl
    constructor(
        /** MessageBoxApiリポジトリ　*/
        private val messageBoxApiRepository: MessageBoxApiRepository,

        /** メッセージボックス一覧データリポジトリ　*/
        private val messageBoxDataRepository: MessageBoxDataRepository,

        /** メッセージ一覧データリポジトリ　*/
        private val messageDataRepository: MessageDataRepository,

        /** スタミナデータリポジトリ　*/
        private val staminaDataRepository: StaminaDataRepository,
) : GetMessageBoxListUseCase {
    /**
     * メッセージボックス一覧取得実行
     * @return 任意の一覧
     */
    override suspend operator fun invoke(): MessageBoxListRoot {
        // When no token is stored, an empty string is sent in its place.
        val param =
            MessageBoxListParam(
                nextPageToken = messageBoxDataRepository.getNextPageToken() ?: "",
            )
        val root = messageBoxApiRepository.list(param)

        // The returned token is saved even when it is empty, unlike the message list use case,
        // which saves only non-empty tokens.
        messageBoxDataRepository.saveNextPageToken(
            token = root.page.nextPageToken,
        )
        staminaDataRepository.save(root.stamina)

        // 未読数更新
        val messageBoxList =
            root.messageBoxList.onEach { item ->
                item.read(messageDataRepository.getList(item.messageBoxId))
            }
        // These are the same items that read() just updated, because onEach changes them in place
        // and returns the same list.
        messageBoxDataRepository.addItems(messageBoxList)

        // The copy carries the updated boxes, so callers see the same state that was stored.
        return root.copy(messageBoxList = messageBoxList)
    }
}
