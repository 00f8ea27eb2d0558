/*
 * Contract for blocking a user by id through a suspend call.
 */
package com.abc.kamacho2.domain.usecase.profile

interface SendBlockUseCase {

    suspend operator fun invoke(userId: Int)
}
