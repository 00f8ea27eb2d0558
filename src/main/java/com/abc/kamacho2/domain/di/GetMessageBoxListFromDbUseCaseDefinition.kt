/*
 * Builds the database-backed message box list use case for Koin, resolving only the message box
 * data repository from the scope and passing it to the implementation.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.message.MessageBoxDataRepository
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxListFromDbUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxListFromDbUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMessageBoxListFromDbUseCaseDefinition : (Scope, DefinitionParameters) -> GetMessageBoxListFromDbUseCase {
    /**
     * A missing repository binding makes Koin throw here.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetMessageBoxListFromDbUseCase =
        GetMessageBoxListFromDbUseCaseImpl(
            messageBoxDataRepository = scope.get<MessageBoxDataRepository>()
        )
}
