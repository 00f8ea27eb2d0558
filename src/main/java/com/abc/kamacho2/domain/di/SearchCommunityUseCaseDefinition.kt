/*
 * Provides SearchCommunityUseCase to Koin, built on the community API repository resolved from the
 * given scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.domain.usecase.community.SearchCommunityUseCase
import com.abc.kamacho2.domain.usecase.community.SearchCommunityUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchCommunityUseCaseDefinition : (Scope, DefinitionParameters) -> SearchCommunityUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchCommunityUseCase {
        // invoke is declared to return the interface, so this object's function type keeps
        // SearchCommunityUseCaseImpl hidden from whatever calls it.
        return SearchCommunityUseCaseImpl(
            scope.get<CommunityApiRepository>()
        )
    }
}
