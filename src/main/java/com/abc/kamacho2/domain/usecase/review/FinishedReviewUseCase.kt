/*
 * Declares an invocable query with no arguments that answers with a Boolean.
 */
package com.abc.kamacho2.domain.usecase.review

interface FinishedReviewUseCase {
    operator fun invoke(): Boolean
}
