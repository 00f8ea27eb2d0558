/*
 * Builds an AddMessageItemUseCaseImpl from the Koin scope, taking its one dependency, the message
 * data repository, from that scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.message.AddMessageItemUseCase
import com.abc.kamacho2.domain.usecase.message.AddMessageItemUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddMessageItemUseCaseDefinition : (Scope, DefinitionParameters) -> AddMessageItemUseCase {
    /**
     * Each call constructs a fresh instance, and scope.get() throws if no matching repository
     * definition exists.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): AddMessageItemUseCase =
        AddMessageItemUseCaseImpl(
            messageDataRepository = scope.get()
        )
}
