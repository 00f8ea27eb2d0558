/*
 * Wraps the domain push token into a SettingPushTokenRequest. The field is renamed from token to
 * pushToken, and nothing else is transformed.
 */
package com.abc.kamacho2.web.mapper.request.setting

import com.abc.kamacho2.domain.model.setting.SettingPushTokenParam
import com.abc.kamacho2.web.entity.request.setting.SettingPushTokenRequest
import com.abc.kamacho2.web.mapper.RequestMapper

object SettingPushTokenRequestMapper : RequestMapper<SettingPushTokenParam, SettingPushTokenRequest> {
    override fun map(source:SettingPushTokenParam) : SettingPushTokenRequest {
        return SettingPushTokenRequest(
            pushToken = source.token
        )
    }
}
