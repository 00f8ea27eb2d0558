/*
 * Koin definition object that turns the StaminaDataRepository in the current scope into a
 * GetStaminaUseCaseImpl.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository
import com.abc.kamacho2.domain.usecase.mydata.GetStaminaUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetStaminaUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetStaminaUseCaseDefinition : (Scope, DefinitionParameters) -> GetStaminaUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetStaminaUseCase {
        // A new implementation is built on every invoke. Whether Koin reuses it depends on how
        // this definition is registered.
        return GetStaminaUseCaseImpl(
            scope.get<StaminaDataRepository>()
        )
    }
}
