/*
 * Creates FinishReviewUseCaseImpl with the review data repository resolved from the given Koin
 * scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.review.FinishReviewUseCase
import com.abc.kamacho2.domain.usecase.review.FinishReviewUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FinishReviewUseCaseDefinition : (Scope, DefinitionParameters) -> FinishReviewUseCase {
    /**
     * The object holds no state, so each invoke yields a new use case instance.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): FinishReviewUseCase =
        FinishReviewUseCaseImpl(reviewDataRepository = scope.get())
}
