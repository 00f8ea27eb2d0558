/*
 * Declares a suspending invocable action with no arguments and no result.
 */
package com.abc.kamacho2.domain.usecase.session

interface WithdrawUseCase {
    suspend operator fun invoke()
}
