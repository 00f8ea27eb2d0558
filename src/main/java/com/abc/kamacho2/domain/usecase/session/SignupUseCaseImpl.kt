/*
 * Registers a new user. It fills the caller's SignupParam with identifiers from the device info
 * repository and signs up through the session repository. It then saves the returned my-data,
 * config and stamina locally and tries to send the stored push token to the server. The steps
 * after signup match those after login in LoginUseCaseImpl, but this method returns nothing and
 * does not fetch remote config.
 */
package com.abc.kamacho2.domain.usecase.session

import com.abc.kamacho2.domain.model.session.SignupParam
import com.abc.kamacho2.domain.model.setting.SettingPushTokenParam
import com.abc.kamacho2.domain.repository.greeting.DeviceInfoRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository
import com.abc.kamacho2.domain.repository.session.SessionApiRepository
import com.abc.kamacho2.domain.repository.setting.ConfigDataRepository
import com.abc.kamacho2.domain.repository.setting.SettingApiRepository
import com.abc.kamacho2.domain.repository.setting.SettingDataRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignupUseCaseImpl(
        private val sessionApiRepository: SessionApiRepository,
        private val myDataDataRepository: MyDataDataRepository,
        private val configDataRepository: ConfigDataRepository,
        private val settingApiRepository: SettingApiRepository,
        private val settingDataRepository: SettingDataRepository,
        private val deviceInfoRepository: DeviceInfoRepository,
        private val staminaDataRepository: StaminaDataRepository) : SignupUseCase {

    override suspend operator fun invoke(param: SignupParam) {
        // copy keeps every other field of param and replaces only idfa and idfv, so any values the
        // caller set for those two are overwritten.
        val signupParam = param.copy(
                idfa = deviceInfoRepository.getIdfa(),
                idfv = deviceInfoRepository.getIdfv()
        )

        val session = sessionApiRepository.signup(signupParam)
        myDataDataRepository.save(session.myData)
        configDataRepository.save(session.config)
        staminaDataRepository.save(session.stamina)

        // pushTokenをAPIServerに設定しておく
        try {
            withContext(Dispatchers.Default) {
                settingApiRepository.setPushToken(
                        SettingPushTokenParam(
                                token = settingDataRepository.getPushToken()
                        )
                )
            }
        } catch (e: Exception) {
            // An Exception from the push token step is only printed, so signup still completes
            // with the saves already made.
            e.printStackTrace()
        }
    }
}
