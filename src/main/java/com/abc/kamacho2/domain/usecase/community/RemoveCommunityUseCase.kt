/*
 * Contract that suspends to remove a community by id and return the removed community.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.Community

interface RemoveCommunityUseCase {

    suspend operator fun invoke(communityId: Int): Community
}
