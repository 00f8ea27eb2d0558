/*
 * Wires GetMessageListFromDbUseCaseImpl to three data repositories from the Koin scope (message,
 * myData and message box) with no API repository, unlike GetMessageListUseCaseDefinition.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.message.GetMessageListFromDbUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageListFromDbUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMessageListFromDbUseCaseDefinition : (Scope, DefinitionParameters) -> GetMessageListFromDbUseCase {
    /**
     * Each get() resolves by the declared type of the parameter it fills.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): GetMessageListFromDbUseCase =
        GetMessageListFromDbUseCaseImpl(
            messageDataRepository = scope.get(),
            myDataDataRepository = scope.get(),
            messageBoxDataRepository = scope.get(),
        )
}
