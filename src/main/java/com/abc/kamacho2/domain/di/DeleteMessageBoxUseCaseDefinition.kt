/*
 * Assembles DeleteMessageBoxUseCaseImpl by resolving three repositories from the Koin scope: the
 * message box API one plus the message and message box data ones.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.message.DeleteMessageBoxUseCase
import com.abc.kamacho2.domain.usecase.message.DeleteMessageBoxUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteMessageBoxUseCaseDefinition : (Scope, DefinitionParameters) -> DeleteMessageBoxUseCase {
    /**
     * Each get() infers the type it looks up from the constructor parameter it fills.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): DeleteMessageBoxUseCase =
        DeleteMessageBoxUseCaseImpl(
            messageBoxApiRepository = scope.get(),
            messageDataRepository = scope.get(),
            messageBoxDataRepository = scope.get()
        )
}
