/*
 * Supplies GetMessageBoxNewCountUseCaseImpl with the message box data repository resolved from the
 * Koin scope; no API repository is involved.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.message.GetMessageBoxNewCountUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxNewCountUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMessageBoxNewCountUseCaseDefinition : (Scope, DefinitionParameters) -> GetMessageBoxNewCountUseCase {
    /**
     * The (Scope, DefinitionParameters) function shape matches the signature Koin expects for a
     * definition lambda.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): GetMessageBoxNewCountUseCase =
        GetMessageBoxNewCountUseCaseImpl(
            messageBoxDataRepository = scope.get(),
        )
}
