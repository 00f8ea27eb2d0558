/*
 * Implements the list contract by passing the parameter unchanged to the repository's list call
 * and returning that result as-is, with no caching, filtering or error handling added.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.CommunityListParam
import com.abc.kamacho2.domain.model.community.CommunityListRoot
import com.abc.kamacho2.domain.repository.community.CommunityApiRepository

class GetCommunityListUseCaseImpl(
    private val communityApiRepository: CommunityApiRepository
): GetCommunityListUseCase {

    override suspend operator fun invoke(param: CommunityListParam): CommunityListRoot {
        return communityApiRepository.list(param)
    }
}
