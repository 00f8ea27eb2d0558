/*
 * Builds GetMessageListUseCaseImpl from the message API repository and the message and myData data
 * repositories, all resolved from the Koin scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.message.GetMessageListUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageListUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMessageListUseCaseDefinition : (Scope, DefinitionParameters) -> GetMessageListUseCase {
    /**
     * The get() calls run in written order, so a missing first dependency stops resolution before
     * the rest.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): GetMessageListUseCase =
        GetMessageListUseCaseImpl(
            messageApiRepository = scope.get(),
            messageDataRepository = scope.get(),
            myDataDataRepository = scope.get()
        )
}
