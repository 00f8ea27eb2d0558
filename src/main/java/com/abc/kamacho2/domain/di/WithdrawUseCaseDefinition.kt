/*
 * Builds WithdrawUseCaseImpl from the session API repository and four data repositories (myData,
 * config, message and message box), all resolved from the Koin scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.session.WithdrawUseCase
import com.abc.kamacho2.domain.usecase.session.WithdrawUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WithdrawUseCaseDefinition : (Scope, DefinitionParameters) -> WithdrawUseCase {
    /**
     * It has five dependencies, the most of any definition here, and each get() must find a
     * matching definition or invoke throws.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): WithdrawUseCase =
        WithdrawUseCaseImpl(
            sessionApiRepository = scope.get(),
            myDataDataRepository = scope.get(),
            configDataRepository = scope.get(),
            messageDataRepository = scope.get(),
            messageBoxDataRepository = scope.get(),
        )
}
