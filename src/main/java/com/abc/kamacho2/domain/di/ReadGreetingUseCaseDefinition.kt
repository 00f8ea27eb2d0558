/*
 * Builds the greeting-reading use case for Koin, giving the implementation the greeting data
 * repository resolved from the scope and no API repository.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.greeting.GreetingDataRepository
import com.abc.kamacho2.domain.usecase.greeting.ReadGreetingUseCase
import com.abc.kamacho2.domain.usecase.greeting.ReadGreetingUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReadGreetingUseCaseDefinition : (Scope, DefinitionParameters) -> ReadGreetingUseCase {
    /**
     * Each call constructs a new instance.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ReadGreetingUseCase =
        ReadGreetingUseCaseImpl(
            greetingDataRepository = scope.get<GreetingDataRepository>()
        )
}
