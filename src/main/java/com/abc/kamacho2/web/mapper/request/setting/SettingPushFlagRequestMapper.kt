package com.abc.kamacho2.web.mapper.request.setting

import com.abc.kamacho2.domain.model.setting.SettingPushFlagParam
import com.abc.kamacho2.web.entity.request.setting.SettingPushFlagRequest
import com.abc.kamacho2.web.mapper.RequestMapper

/**
 * Domain flags map to the request's keys (greeting, message and notice), each passed
 * through unchanged.
 */
object SettingPushFlagRequestMapper : RequestMapper<SettingPushFlagParam, SettingPushFlagRequest> {
    override fun map(source:SettingPushFlagParam) : SettingPushFlagRequest {
        return SettingPushFlagRequest(
            greeting = source.greeting,
            message = source.message,
            notice = source.notice
        )
    }
}
