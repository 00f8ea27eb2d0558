/*
 * Copies the three push settings (greeting, message and notice) from a PushResponse into the
 * domain Push, in constructor order.
 */
package com.abc.kamacho2.web.mapper.response.setting

import com.abc.kamacho2.domain.model.setting.Push
import com.abc.kamacho2.web.entity.response.setting.PushResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object PushResponseMapper : ResponseMapper<PushResponse, Push> {
    override fun map(source: PushResponse): Push {
        return Push(
            source.greeting,
            source.message,
            source.notice
        )
    }
}
