/*
 * Produces a GetMyDataUseCase for Koin from the my-data repository found in the scope it is
 * invoked with.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMyDataUseCaseDefinition : (Scope, DefinitionParameters) -> GetMyDataUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMyDataUseCase {
        // Depends only on MyDataDataRepository and needs no API repository.
        return GetMyDataUseCaseImpl(
            scope.get<MyDataDataRepository>()
        )
    }
}
