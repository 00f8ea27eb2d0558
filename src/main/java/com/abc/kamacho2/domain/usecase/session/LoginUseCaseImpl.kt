/*
 * Runs the session start flow in a fixed order. It fetches remote config, then returns Signup if
 * the session repository reports no earlier login. Otherwise it logs in and saves the returned
 * my-data, config and stamina locally. Last, it tries to register the stored push token with the
 * server. An Exception from the push token step is printed and swallowed, so it never changes the
 * result. Failures in fetch, hasLoggedIn or login pass up to the caller.
 */
package com.abc.kamacho2.domain.usecase.session

import com.abc.kamacho2.domain.model.session.LoginState
import com.abc.kamacho2.domain.model.setting.SettingPushTokenParam
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository
import com.abc.kamacho2.domain.repository.remoteconfig.RemoteConfigApiRepository
import com.abc.kamacho2.domain.repository.session.SessionApiRepository
import com.abc.kamacho2.domain.repository.setting.ConfigDataRepository
import com.abc.kamacho2.domain.repository.setting.SettingApiRepository
import com.abc.kamacho2.domain.repository.setting.SettingDataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginUseCaseImpl(
        private val sessionApiRepository: SessionApiRepository,
        private val myDataDataRepository: MyDataDataRepository,
        private val configDataRepository: ConfigDataRepository,
        private val settingApiRepository: SettingApiRepository,
        private val settingDataRepository: SettingDataRepository,
        private val staminaDataRepository: StaminaDataRepository,
        private val remoteConfigRepository: RemoteConfigApiRepository
) : LoginUseCase {

    override suspend operator fun invoke(): LoginState {
        // Remote Configを取得
        remoteConfigRepository.fetch()

        // 新規場合
        if (!sessionApiRepository.hasLoggedIn()) {
            // Returns before login and before any saves, so a new user's local data stays
            // untouched, though remote config has already been fetched.
            return LoginState.Signup
        }

        // 既存ユーザーの場合
        val session = sessionApiRepository.login()
        // The three saves run only after login returns; if login throws, none of them happen.
        myDataDataRepository.save(session.myData)
        configDataRepository.save(session.config)
        staminaDataRepository.save(session.stamina)

        // pushTokenをAPIServerに設定しておく
        try {
            // Both reading the stored token and the setPushToken call run on the Default
            // dispatcher.
            withContext(Dispatchers.Default) {
                settingApiRepository.setPushToken(
                        SettingPushTokenParam(
                                token = settingDataRepository.getPushToken()
                        )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached whether or not the push token step succeeded.
        return LoginState.Login
    }
}
