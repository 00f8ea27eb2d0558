/*
 * Implements search by passing the parameter unchanged to the repository's search call; its result
 * uses the same list root type as the list use case.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.CommunityListRoot
import com.abc.kamacho2.domain.model.community.CommunitySearchParam
import com.abc.kamacho2.domain.repository.community.CommunityApiRepository

class SearchCommunityUseCaseImpl(
    private val communityApiRepository: CommunityApiRepository
): SearchCommunityUseCase {

    override suspend operator fun invoke(param: CommunitySearchParam): CommunityListRoot {
        return communityApiRepository.search(param)
    }
}
