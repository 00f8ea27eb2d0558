/*
 * Builds the signup use case for Koin, and the object is the definition function itself. Each call
 * resolves seven repositories from the scope, covering session and setting APIs, device info,
 * my-data, config, setting and stamina storage, and passes them by name to the implementation.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.greeting.DeviceInfoRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository
import com.abc.kamacho2.domain.repository.session.SessionApiRepository
import com.abc.kamacho2.domain.repository.setting.ConfigDataRepository
import com.abc.kamacho2.domain.repository.setting.SettingApiRepository
import com.abc.kamacho2.domain.repository.setting.SettingDataRepository
import com.abc.kamacho2.domain.usecase.session.SignupUseCase
import com.abc.kamacho2.domain.usecase.session.SignupUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignupUseCaseDefinition : (Scope, DefinitionParameters) -> SignupUseCase {
    /**
     * Unlike login, this adds the device info repository and omits remote config. A missing
     * binding throws before the implementation is built.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SignupUseCase =
        SignupUseCaseImpl(
            sessionApiRepository = scope.get<SessionApiRepository>(),
            myDataDataRepository = scope.get<MyDataDataRepository>(),
            configDataRepository = scope.get<ConfigDataRepository>(),
            settingApiRepository = scope.get<SettingApiRepository>(),
            settingDataRepository = scope.get<SettingDataRepository>(),
            deviceInfoRepository = scope.get<DeviceInfoRepository>(),
            staminaDataRepository = scope.get<StaminaDataRepository>()
        )
}
