/*
 * Supplies RemoveCommunityUseCase to Koin by resolving the community API and my-data repositories
 * and passing them to the implementation.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import com.abc.kamacho2.domain.usecase.community.RemoveCommunityUseCase
import com.abc.kamacho2.domain.usecase.community.RemoveCommunityUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveCommunityUseCaseDefinition : (Scope, DefinitionParameters) -> RemoveCommunityUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveCommunityUseCase {
        // The two get calls run in argument order, the community repository before the my-data
        // repository. If either one fails, construction stops before the implementation exists.
        return RemoveCommunityUseCaseImpl(
            scope.get<CommunityApiRepository>(),
            scope.get<MyDataDataRepository>()
        )
    }
}
