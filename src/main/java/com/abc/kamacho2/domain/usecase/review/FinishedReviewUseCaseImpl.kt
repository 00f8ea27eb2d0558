/*
 * Answers the query by returning the review data repository's finishedReview result unchanged,
 * with no caching and no extra checks.
 */
package com.abc.kamacho2.domain.usecase.review

import com.abc.kamacho2.domain.repository.review.ReviewDataRepository

class FinishedReviewUseCaseImpl(
        private val reviewDataRepository: ReviewDataRepository
) : FinishedReviewUseCase {

    override operator fun invoke(): Boolean {
        return reviewDataRepository.finishedReview()
    }
}
