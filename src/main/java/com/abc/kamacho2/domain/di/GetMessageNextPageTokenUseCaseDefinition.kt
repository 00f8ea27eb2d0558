/*
 * Creates GetMessageNextPageTokenUseCaseImpl, whose only dependency, the message data repository,
 * comes from the Koin scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.message.GetMessageNextPageTokenUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageNextPageTokenUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMessageNextPageTokenUseCaseDefinition : (Scope, DefinitionParameters) -> GetMessageNextPageTokenUseCase {
    /**
     * Each invocation resolves the repository again and wraps it in a new use case instance.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): GetMessageNextPageTokenUseCase =
        GetMessageNextPageTokenUseCaseImpl(
            messageDataRepository = scope.get()
        )
}
