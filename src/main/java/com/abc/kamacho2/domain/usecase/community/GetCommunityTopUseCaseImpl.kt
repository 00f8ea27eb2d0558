/*
 * Implements the top contract with a single repository call to top(), whose result is returned
 * unchanged and whose exceptions reach the caller.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.CommunityTopRoot
import com.abc.kamacho2.domain.repository.community.CommunityApiRepository

class GetCommunityTopUseCaseImpl(
    private val communityApiRepository: CommunityApiRepository
): GetCommunityTopUseCase {

    override suspend operator fun invoke(): CommunityTopRoot {
        return communityApiRepository.top()
    }
}
