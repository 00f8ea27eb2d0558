/*
 * Contract that suspends to fetch a community member list root for the given parameter.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.CommunityUserListParam
import com.abc.kamacho2.domain.model.community.CommunityUserListRoot

interface GetCommunityUserListUseCase {

    suspend operator fun invoke(param: CommunityUserListParam): CommunityUserListRoot
}
