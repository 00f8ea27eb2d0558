/*
 * Provides SaveLastShowReviewTimeUseCaseImpl with the review data repository from the Koin scope,
 * the same dependency the other review use case definitions take.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.review.SaveLastShowReviewTimeUseCase
import com.abc.kamacho2.domain.usecase.review.SaveLastShowReviewTimeUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveLastShowReviewTimeUseCaseDefinition : (Scope, DefinitionParameters) -> SaveLastShowReviewTimeUseCase {
    /**
     * If the repository has no definition in the scope, Koin's lookup throws out of this call.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): SaveLastShowReviewTimeUseCase =
        SaveLastShowReviewTimeUseCaseImpl(
            reviewDataRepository = scope.get(),
        )
}
