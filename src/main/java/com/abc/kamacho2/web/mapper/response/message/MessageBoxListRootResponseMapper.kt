/*
 * Assembles a MessageBoxListRoot from a message box list response. Messages go to
 * MessageBoxListResponseMapper, page to PageResponseMapper and stamina to StaminaResponseMapper,
 * and the three results are then passed to the constructor by name.
 */
package com.abc.kamacho2.web.mapper.response.message

import com.abc.kamacho2.domain.model.message.MessageBoxListRoot
import com.abc.kamacho2.web.entity.response.message.MessageBoxListResponse
import com.abc.kamacho2.web.mapper.ResponseMapper
import com.abc.kamacho2.web.mapper.response.mydata.StaminaResponseMapper
import com.abc.kamacho2.web.mapper.response.page.PageResponseMapper

object MessageBoxListRootResponseMapper : ResponseMapper<MessageBoxListResponse, MessageBoxListRoot> {

    override fun map(source: MessageBoxListResponse): MessageBoxListRoot {
        // A throw from any of the three sub-mappers stops the whole mapping.
        return MessageBoxListRoot(
            messageBoxList = MessageBoxListResponseMapper.map(source.messages),
            page = PageResponseMapper.map(source.page),
            stamina = StaminaResponseMapper.map(source.stamina),
        )
    }
}
