/*
 * Declares an invocable action with no arguments and no result.
 */
package com.abc.kamacho2.domain.usecase.review

interface FinishReviewUseCase {
    operator fun invoke()
}
