/*
 * Contract that suspends to fetch a community list root for the given list parameter.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.CommunityListParam
import com.abc.kamacho2.domain.model.community.CommunityListRoot

interface GetCommunityListUseCase {

    suspend operator fun invoke(param: CommunityListParam): CommunityListRoot
}
