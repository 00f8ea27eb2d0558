/*
 * Declares an invocable action that takes a single time value as a Long.
 */
package com.abc.kamacho2.domain.usecase.review

interface SaveLastShowReviewTimeUseCase {
    operator fun invoke(time: Long)
}
