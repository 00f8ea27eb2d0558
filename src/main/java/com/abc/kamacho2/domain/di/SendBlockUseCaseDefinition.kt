/*
 * Builds the block-sending use case for Koin from the block API repository resolved in the scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.profile.BlockApiRepository
import com.abc.kamacho2.domain.usecase.profile.SendBlockUseCase
import com.abc.kamacho2.domain.usecase.profile.SendBlockUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendBlockUseCaseDefinition : (Scope, DefinitionParameters) -> SendBlockUseCase {
    /**
     * Resolution fails with a Koin exception if no block repository is bound.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SendBlockUseCase =
        SendBlockUseCaseImpl(
            blockApiRepository = scope.get<BlockApiRepository>(),
        )
}
