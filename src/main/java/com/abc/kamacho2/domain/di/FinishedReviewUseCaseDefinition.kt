/*
 * Creates FinishedReviewUseCaseImpl from the review data repository in the Koin scope, the same
 * dependency FinishReviewUseCaseDefinition resolves.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.review.FinishedReviewUseCase
import com.abc.kamacho2.domain.usecase.review.FinishedReviewUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FinishedReviewUseCaseDefinition : (Scope, DefinitionParameters) -> FinishedReviewUseCase {
    /**
     * A resolution failure in scope.get() propagates out of invoke uncaught.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): FinishedReviewUseCase =
        FinishedReviewUseCaseImpl(
            reviewDataRepository = scope.get()
        )
}
