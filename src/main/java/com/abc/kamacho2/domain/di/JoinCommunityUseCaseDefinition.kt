/*
 * Creates a JoinCommunityUseCase for Koin by combining the community API repository with the
 * my-data repository, both looked up in the scope passed to invoke.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import com.abc.kamacho2.domain.usecase.community.JoinCommunityUseCase
import com.abc.kamacho2.domain.usecase.community.JoinCommunityUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JoinCommunityUseCaseDefinition : (Scope, DefinitionParameters) -> JoinCommunityUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): JoinCommunityUseCase {
        // Uses the same dependency pair and order as the create and remove definitions. Keep the
        // community repository first to match the constructor's positional parameters.
        return JoinCommunityUseCaseImpl(
            scope.get<CommunityApiRepository>(),
            scope.get<MyDataDataRepository>()
        )
    }
}
