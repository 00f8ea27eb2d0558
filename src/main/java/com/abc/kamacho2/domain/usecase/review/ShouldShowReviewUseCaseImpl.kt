/*
 * Gives true only when Review.canShowReview accepts the stored lastReviewTime and the repository
 * does not report the review as finished.
 */
package com.abc.kamacho2.domain.usecase.review

import com.abc.kamacho2.domain.model.review.Review
import com.abc.kamacho2.domain.repository.review.ReviewDataRepository

class ShouldShowReviewUseCaseImpl(
        private val reviewDataRepository: ReviewDataRepository
) : ShouldShowReviewUseCase {

    override operator fun invoke(): Boolean {
        // Because && short-circuits, finishedReview is only read when the time check passes.
        return (Review.canShowReview(reviewDataRepository.lastReviewTime)
                && !reviewDataRepository.finishedReview())
    }
}
