/*
 * Builds RemoveMessageUnSetUseCaseImpl around the message data repository resolved from the Koin
 * scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.message.RemoveMessageUnSetUseCase
import com.abc.kamacho2.domain.usecase.message.RemoveMessageUnSetUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveMessageUnSetUseCaseDefinition : (Scope, DefinitionParameters) -> RemoveMessageUnSetUseCase {
    /**
     * Nothing is cached here, so every call returns a new instance and resolves the repository
     * again.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): RemoveMessageUnSetUseCase =
        RemoveMessageUnSetUseCaseImpl(
            messageDataRepository = scope.get()
        )
}
