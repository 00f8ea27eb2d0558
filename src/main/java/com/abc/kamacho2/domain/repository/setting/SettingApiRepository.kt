/*
 * Remote setting calls: setPushFlag sends a SettingPushFlagParam and returns a Push, while
 * setPushToken sends a token and returns nothing.
 */
package com.abc.kamacho2.domain.repository.setting

import com.abc.kamacho2.domain.model.setting.Push
import com.abc.kamacho2.domain.model.setting.SettingPushFlagParam
import com.abc.kamacho2.domain.model.setting.SettingPushTokenParam

interface SettingApiRepository {

    suspend fun setPushFlag(param: SettingPushFlagParam): Push

    suspend fun setPushToken(param: SettingPushTokenParam)

}
