/*
 * Contract that suspends to fetch the community top data and takes no input.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.CommunityTopRoot

interface GetCommunityTopUseCase {

    suspend operator fun invoke(): CommunityTopRoot
}
