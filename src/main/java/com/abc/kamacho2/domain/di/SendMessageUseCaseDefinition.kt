/*
 * Assembles SendMessageUseCaseImpl from four repositories in the Koin scope: the message API one
 * and the message, myData and greeting data ones.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.message.SendMessageUseCase
import com.abc.kamacho2.domain.usecase.message.SendMessageUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendMessageUseCaseDefinition : (Scope, DefinitionParameters) -> SendMessageUseCase {
    /**
     * Named arguments tie each get() to its constructor parameter's type.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): SendMessageUseCase =
        SendMessageUseCaseImpl(
            messageApiRepository = scope.get(),
            messageDataRepository = scope.get(),
            myDataDataRepository = scope.get(),
            greetingDataRepository = scope.get(),
        )
}
