/*
 * Supplies GetCommunityListUseCase through a singleton object typed as Koin's definition function,
 * so the object itself can be handed to Koin in place of a lambda.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.domain.usecase.community.GetCommunityListUseCase
import com.abc.kamacho2.domain.usecase.community.GetCommunityListUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCommunityListUseCaseDefinition : (Scope, DefinitionParameters) -> GetCommunityListUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCommunityListUseCase {
        // Each call builds a new implementation around the community API repository resolved from
        // the scope.
        return GetCommunityListUseCaseImpl(
            scope.get<CommunityApiRepository>()
        )
    }
}
