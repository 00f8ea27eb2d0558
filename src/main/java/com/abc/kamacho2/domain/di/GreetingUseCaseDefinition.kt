/*
 * Builds the greeting-sending use case for Koin. The object is the definition function, and each
 * call resolves the greeting API and stamina data repositories from the scope and passes them to
 * the implementation.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.greeting.GreetingApiRepository
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository
import com.abc.kamacho2.domain.usecase.greeting.GreetingUseCase
import com.abc.kamacho2.domain.usecase.greeting.GreetingUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GreetingUseCaseDefinition : (Scope, DefinitionParameters) -> GreetingUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GreetingUseCase =
        GreetingUseCaseImpl(
            greetingApiRepository = scope.get<GreetingApiRepository>(),
            staminaDataRepository = scope.get<StaminaDataRepository>()
        )
}
