/*
 * Builds the single message box use case for Koin from the message box API repository resolved in
 * the given scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.message.MessageBoxApiRepository
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMessageBoxUseCaseDefinition : (Scope, DefinitionParameters) -> GetMessageBoxUseCase {
    /**
     * The return type is the interface, not the implementation class.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetMessageBoxUseCase =
        GetMessageBoxUseCaseImpl(
            messageBoxApiRepository = scope.get<MessageBoxApiRepository>()
        )
}
