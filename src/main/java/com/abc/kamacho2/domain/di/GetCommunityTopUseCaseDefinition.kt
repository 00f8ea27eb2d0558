/*
 * Looks up the community API repository in the Koin scope and wraps it in a
 * GetCommunityTopUseCaseImpl whenever this definition object is invoked.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.domain.usecase.community.GetCommunityTopUseCase
import com.abc.kamacho2.domain.usecase.community.GetCommunityTopUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCommunityTopUseCaseDefinition : (Scope, DefinitionParameters) -> GetCommunityTopUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCommunityTopUseCase {
        // The lookup happens at call time. The repository must be reachable from the scope passed
        // in, or get fails.
        return GetCommunityTopUseCaseImpl(
            scope.get<CommunityApiRepository>()
        )
    }
}
