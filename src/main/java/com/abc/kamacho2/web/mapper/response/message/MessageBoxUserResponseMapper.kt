/*
 * Copies a message box user response's id, nickname and main photo URL into a MessageBoxUser, one
 * field to one field. No value is checked, resolved or transformed on the way.
 */
package com.abc.kamacho2.web.mapper.response.message

import com.abc.kamacho2.domain.model.message.MessageBoxUser
import com.abc.kamacho2.web.entity.response.message.MessageBoxUserResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object MessageBoxUserResponseMapper : ResponseMapper<MessageBoxUserResponse, MessageBoxUser> {

    override fun map(source: MessageBoxUserResponse): MessageBoxUser {
        return MessageBoxUser(
            id = source.id,
            nickname = source.nickname,
            mainPhotoUrl = source.mainPhotoUrl,
        )
    }
}
