/*
 * Contract for fetching a user's profile by id through a suspend call.
 */
package com.abc.kamacho2.domain.usecase.profile

import com.abc.kamacho2.domain.model.profile.Profile

interface GetProfileUseCase {

    suspend operator fun invoke(userId: Int): Profile
}
