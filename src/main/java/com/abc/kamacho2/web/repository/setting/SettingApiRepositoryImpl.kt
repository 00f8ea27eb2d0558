/*
 * Sends push settings to the server: domain parameters are mapped into request objects, passed to
 * a new SettingApi built from the held Context, and the flag call's response is mapped back into a
 * Push model.
 */
package com.abc.kamacho2.web.repository.setting

import android.content.Context

import com.abc.kamacho2.domain.model.setting.Push
import com.abc.kamacho2.domain.model.setting.SettingPushFlagParam
import com.abc.kamacho2.domain.model.setting.SettingPushTokenParam
import com.abc.kamacho2.domain.repository.setting.SettingApiRepository
import com.abc.kamacho2.web.api.setting.SettingApi
import com.abc.kamacho2.web.mapper.request.setting.SettingPushFlagRequestMapper
import com.abc.kamacho2.web.mapper.request.setting.SettingPushTokenRequestMapper
import com.abc.kamacho2.web.mapper.response.setting.PushResponseMapper

class SettingApiRepositoryImpl(private val context: Context) : SettingApiRepository{
    override suspend fun setPushToken(param: SettingPushTokenParam) {
        // Any value pushToken returns is dropped, so callers only learn of failure through
        // exceptions.
        SettingApi(context = context).pushToken(request = SettingPushTokenRequestMapper.map(source = param))
    }

    override suspend fun setPushFlag(param: SettingPushFlagParam): Push {
        // The request is mapped first, then the API result is converted by PushResponseMapper.
        return PushResponseMapper.map(
                source = SettingApi(context = context).pushFlag(request = SettingPushFlagRequestMapper.map(source = param)))
    }
}
