/*
 * Carries out the finish action by passing it straight to the review data repository's
 * finishReview call, with no other logic.
 */
package com.abc.kamacho2.domain.usecase.review

import com.abc.kamacho2.domain.repository.review.ReviewDataRepository

class FinishReviewUseCaseImpl(
        private val reviewDataRepository: ReviewDataRepository
) : FinishReviewUseCase {

    override operator fun invoke() {
        reviewDataRepository.finishReview()
    }
}
