/*
 * Creates a CreateCommunityUseCaseImpl whenever Koin calls invoke, taking both of its repositories
 * from the scope it is given.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import com.abc.kamacho2.domain.usecase.community.CreateCommunityUseCase
import com.abc.kamacho2.domain.usecase.community.CreateCommunityUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateCommunityUseCaseDefinition : (Scope, DefinitionParameters) -> CreateCommunityUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateCommunityUseCase {
        // The arguments are positional, so the community API repository goes first and the my-data
        // repository second. If either type has no definition in the scope, get fails.
        return CreateCommunityUseCaseImpl(
            scope.get<CommunityApiRepository>(),
            scope.get<MyDataDataRepository>()
        )
    }
}
