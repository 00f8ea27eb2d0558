/*
 * Assembles an UpdatePushTokenUseCase for Koin from three repositories: settings API, settings
 * data and session API. Each is fetched from the scope passed to invoke.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.session.SessionApiRepository
import com.abc.kamacho2.domain.repository.setting.SettingApiRepository
import com.abc.kamacho2.domain.repository.setting.SettingDataRepository
import com.abc.kamacho2.domain.usecase.setting.UpdatePushTokenUseCase
import com.abc.kamacho2.domain.usecase.setting.UpdatePushTokenUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdatePushTokenUseCaseDefinition : (Scope, DefinitionParameters) -> UpdatePushTokenUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdatePushTokenUseCase {
        // All three types must be resolvable from the scope. The order, settings API then settings
        // data then session API, must match the constructor's parameters.
        return UpdatePushTokenUseCaseImpl(
            scope.get<SettingApiRepository>(),
            scope.get<SettingDataRepository>(),
            scope.get<SessionApiRepository>()
        )
    }
}
