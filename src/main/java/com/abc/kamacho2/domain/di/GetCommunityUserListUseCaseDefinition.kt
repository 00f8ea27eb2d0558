/*
 * Koin definition object that produces a GetCommunityUserListUseCase, backed by the community API
 * repository taken from the calling scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.domain.usecase.community.GetCommunityUserListUseCase
import com.abc.kamacho2.domain.usecase.community.GetCommunityUserListUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCommunityUserListUseCaseDefinition : (Scope, DefinitionParameters) -> GetCommunityUserListUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCommunityUserListUseCase {
        // invoke's declared return type is the interface, so callers of this function see only
        // GetCommunityUserListUseCase.
        return GetCommunityUserListUseCaseImpl(
            scope.get<CommunityApiRepository>()
        )
    }
}
