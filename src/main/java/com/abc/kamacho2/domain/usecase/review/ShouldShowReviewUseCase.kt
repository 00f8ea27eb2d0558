/*
 * Declares an invocable query with no arguments that decides, as a Boolean, whether to show.
 */
package com.abc.kamacho2.domain.usecase.review

interface ShouldShowReviewUseCase {
    operator fun invoke(): Boolean
}
