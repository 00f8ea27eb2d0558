/*
 * Contract that suspends to search communities with a search parameter and return a community list
 * root.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.CommunityListRoot
import com.abc.kamacho2.domain.model.community.CommunitySearchParam

interface SearchCommunityUseCase {

    suspend operator fun invoke(param: CommunitySearchParam): CommunityListRoot
}
