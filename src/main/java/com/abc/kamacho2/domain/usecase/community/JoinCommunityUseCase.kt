/*
 * Contract that suspends to join a community by id and return the joined community.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.Community

interface JoinCommunityUseCase {

    suspend operator fun invoke(communityId: Int): Community
}
