/*
 * Builds a GetPushUseCase for Koin and gives it the ConfigDataRepository resolved from the given
 * scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.setting.ConfigDataRepository
import com.abc.kamacho2.domain.usecase.mydata.GetPushUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetPushUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPushUseCaseDefinition : (Scope, DefinitionParameters) -> GetPushUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPushUseCase {
        // The use case lives in the mydata package but takes the setting package's config
        // repository, so moving either type means updating these imports.
        return GetPushUseCaseImpl(
            scope.get<ConfigDataRepository>()
        )
    }
}
