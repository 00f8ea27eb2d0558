/*
 * Builds the login use case for Koin, and the object is the definition function itself. Each call
 * resolves seven repositories from the scope, covering session and setting APIs, remote config,
 * my-data, config, setting and stamina storage, and passes them by name to the implementation.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository
import com.abc.kamacho2.domain.repository.remoteconfig.RemoteConfigApiRepository
import com.abc.kamacho2.domain.repository.session.SessionApiRepository
import com.abc.kamacho2.domain.repository.setting.ConfigDataRepository
import com.abc.kamacho2.domain.repository.setting.SettingApiRepository
import com.abc.kamacho2.domain.repository.setting.SettingDataRepository
import com.abc.kamacho2.domain.usecase.session.LoginUseCase
import com.abc.kamacho2.domain.usecase.session.LoginUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginUseCaseDefinition : (Scope, DefinitionParameters) -> LoginUseCase {
    /**
     * Koin resolves these in written order. If any one has no binding, the lookup throws and no
     * use case is built.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginUseCase =
        LoginUseCaseImpl(
            sessionApiRepository = scope.get<SessionApiRepository>(),
            myDataDataRepository = scope.get<MyDataDataRepository>(),
            configDataRepository = scope.get<ConfigDataRepository>(),
            settingApiRepository = scope.get<SettingApiRepository>(),
            settingDataRepository = scope.get<SettingDataRepository>(),
            staminaDataRepository = scope.get<StaminaDataRepository>(),
            remoteConfigRepository = scope.get<RemoteConfigApiRepository>()
        )
}
