/*
 * Fetches a profile by user id directly from ProfileApiRepository, without caching it or updating
 * any local store.
 */
package com.abc.kamacho2.domain.usecase.profile

import com.abc.kamacho2.domain.model.profile.Profile
import com.abc.kamacho2.domain.repository.profile.ProfileApiRepository

class GetProfileUseCaseImpl(
    private val profileApiRepository: ProfileApiRepository
) :
    GetProfileUseCase {

    override suspend operator fun invoke(userId: Int): Profile {
        return profileApiRepository.profile(userId)
    }
}
