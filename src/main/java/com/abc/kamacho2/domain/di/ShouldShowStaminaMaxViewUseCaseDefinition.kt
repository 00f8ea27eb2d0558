/*
 * Factory object that can be called with a Koin scope and definition parameters; it builds the
 * stamina-max-view use case implementation around the StaminaDataRepository taken from that scope
 * and ignores the parameters.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository
import com.abc.kamacho2.domain.usecase.mydata.ShouldShowStaminaMaxViewUseCase
import com.abc.kamacho2.domain.usecase.mydata.ShouldShowStaminaMaxViewUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShouldShowStaminaMaxViewUseCaseDefinition : (Scope, DefinitionParameters) -> ShouldShowStaminaMaxViewUseCase {
    override fun invoke(scope: Scope, defParameters: DefinitionParameters): ShouldShowStaminaMaxViewUseCase {
        return ShouldShowStaminaMaxViewUseCaseImpl(
            scope.get<StaminaDataRepository>()
        )
    }
}
