/*
 * Builds the greeting-list use case for Koin. The object is the definition function itself, and
 * each call resolves the greeting API, greeting data and stamina repositories from the scope and
 * hands them to the implementation.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.greeting.GreetingApiRepository
import com.abc.kamacho2.domain.repository.greeting.GreetingDataRepository
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository
import com.abc.kamacho2.domain.usecase.greeting.GetGreetingListUseCase
import com.abc.kamacho2.domain.usecase.greeting.GetGreetingListUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetGreetingListUseCaseDefinition : (Scope, DefinitionParameters) -> GetGreetingListUseCase {
    /**
     * Each call constructs a new implementation, and the lookups run in argument order.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetGreetingListUseCase =
        GetGreetingListUseCaseImpl(
            greetingApiRepository = scope.get<GreetingApiRepository>(),
            greetingDataRepository = scope.get<GreetingDataRepository>(),
            staminaDataRepository = scope.get<StaminaDataRepository>()
        )
}
