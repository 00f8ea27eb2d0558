/*
 * Builds the message box list use case for Koin. Each call resolves four repositories (message box
 * API, message box data, message data and stamina data) from the scope and passes them by name to
 * the implementation.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.message.MessageBoxApiRepository
import com.abc.kamacho2.domain.repository.message.MessageBoxDataRepository
import com.abc.kamacho2.domain.repository.message.MessageDataRepository
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxListUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxListUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMessageBoxListUseCaseDefinition : (Scope, DefinitionParameters) -> GetMessageBoxListUseCase {
    /**
     * Named arguments bind each repository to its parameter, so reordering these lines does not
     * change the wiring.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetMessageBoxListUseCase =
        GetMessageBoxListUseCaseImpl(
            messageBoxApiRepository = scope.get<MessageBoxApiRepository>(),
            messageBoxDataRepository = scope.get<MessageBoxDataRepository>(),
            messageDataRepository = scope.get<MessageDataRepository>(),
            staminaDataRepository = scope.get<StaminaDataRepository>()
        )
}
