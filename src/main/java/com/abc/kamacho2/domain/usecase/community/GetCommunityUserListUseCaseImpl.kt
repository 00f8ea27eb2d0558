/*
 * Implements the member list contract by handing the parameter straight to the repository's member
 * call and returning its result unchanged, so any paging or filtering rules sit in the parameter
 * and repository.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.CommunityUserListParam
import com.abc.kamacho2.domain.model.community.CommunityUserListRoot
import com.abc.kamacho2.domain.repository.community.CommunityApiRepository

class GetCommunityUserListUseCaseImpl(
    private val communityApiRepository: CommunityApiRepository
): GetCommunityUserListUseCase {

    override suspend operator fun invoke(param: CommunityUserListParam): CommunityUserListRoot {
        return communityApiRepository.member(param)
    }
}
