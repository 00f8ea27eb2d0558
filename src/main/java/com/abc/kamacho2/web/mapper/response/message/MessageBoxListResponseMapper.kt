/*
 * Converts a list of message box responses into a MessageBoxList. Each element is mapped with
 * MessageBoxResponseMapper in source order, and all results are added in one addAll call, so an
 * empty list gives an empty MessageBoxList.
 */
package com.abc.kamacho2.web.mapper.response.message

import com.abc.kamacho2.domain.model.message.MessageBoxList
import com.abc.kamacho2.web.entity.response.message.MessageBoxResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object MessageBoxListResponseMapper : ResponseMapper<List<MessageBoxResponse>, MessageBoxList> {

    override fun map(
        source: List<MessageBoxResponse>,
    ): MessageBoxList {
        return MessageBoxList().apply {
            addAll(
                source.map { messageBox ->
                    MessageBoxResponseMapper.map(messageBox)
                }
            )
        }
    }
}
