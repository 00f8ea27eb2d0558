/*
 * Creates ShouldShowReviewUseCaseImpl from the review data repository held in the Koin scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.review.ShouldShowReviewUseCase
import com.abc.kamacho2.domain.usecase.review.ShouldShowReviewUseCaseImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShouldShowReviewUseCaseDefinition : (Scope, DefinitionParameters) -> ShouldShowReviewUseCase {
    /**
     * The object is stateless, so the same definition can serve any number of calls.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): ShouldShowReviewUseCase =
        ShouldShowReviewUseCaseImpl(reviewDataRepository = scope.get())
}
