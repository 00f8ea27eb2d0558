/*
 * Stores the given time by assigning it to the repository's lastReviewTime property, which
 * ShouldShowReviewUseCaseImpl reads when it decides whether to show.
 */
package com.abc.kamacho2.domain.usecase.review

import com.abc.kamacho2.domain.repository.review.ReviewDataRepository

class SaveLastShowReviewTimeUseCaseImpl(
        private val reviewDataRepository: ReviewDataRepository
) : SaveLastShowReviewTimeUseCase {

    override operator fun invoke(time: Long) {
        reviewDataRepository.lastReviewTime = time
    }
}
