/*
 * Sends the locally stored push token to the server, but only while a session is logged in.
 */
package com.abc.kamacho2.domain.usecase.setting

import com.abc.kamacho2.domain.model.setting.SettingPushTokenParam
import com.abc.kamacho2.domain.repository.session.SessionApiRepository
import com.abc.kamacho2.domain.repository.setting.SettingApiRepository
import com.abc.kamacho2.domain.repository.setting.SettingDataRepository

/**
 * プッシュトークンの更新
 */
class UpdatePushTokenUseCaseImpl(
    private val settingApiRepository: SettingApiRepository,
    private val settingDataRepository: SettingDataRepository,
    private val sessionApiRepository: SessionApiRepository
) : UpdatePushTokenUseCase {
    override suspend fun invoke(param: SettingPushTokenParam) {

        // When not logged in, nothing is sent and the call returns normally, without an error.
        if (!sessionApiRepository.hasLoggedIn()) {
            return
        }

        // The token that is sent comes from local settings storage and is wrapped in a new request
        // param.
        val pushToken = settingDataRepository.getPushToken()

        val requestParam = SettingPushTokenParam(pushToken)
        settingApiRepository.setPushToken(requestParam)
    }
}
