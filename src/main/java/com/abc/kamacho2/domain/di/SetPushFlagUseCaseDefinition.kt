/*
 * Builds a SetPushFlagUseCase for Koin from two setting-package repositories, the settings API
 * repository and the config data repository, both resolved from the scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.setting.ConfigDataRepository
import com.abc.kamacho2.domain.repository.setting.SettingApiRepository
import com.abc.kamacho2.domain.usecase.setting.SetPushFlagUseCase
import com.abc.kamacho2.domain.usecase.setting.SetPushFlagUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SetPushFlagUseCaseDefinition : (Scope, DefinitionParameters) -> SetPushFlagUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SetPushFlagUseCase {
        // SettingApiRepository must come first and ConfigDataRepository second, to match the
        // implementation's positional constructor parameters.
        return SetPushFlagUseCaseImpl(
            scope.get<SettingApiRepository>(),
            scope.get<ConfigDataRepository>()
        )
    }
}
