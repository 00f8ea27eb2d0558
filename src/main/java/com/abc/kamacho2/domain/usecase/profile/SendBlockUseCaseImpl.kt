/*
 * Blocks a user by passing the id to BlockApiRepository, without touching any local state.
 */
package com.abc.kamacho2.domain.usecase.profile

import com.abc.kamacho2.domain.repository.profile.BlockApiRepository

class SendBlockUseCaseImpl(
    private val blockApiRepository: BlockApiRepository
) : SendBlockUseCase {

    override suspend operator fun invoke(userId: Int) {
        blockApiRepository.block(userId)
    }
}
