/*
 * Contract that suspends to create a community from a parameter and return the created community.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityCreateParam

interface CreateCommunityUseCase {

    suspend operator fun invoke(param: CommunityCreateParam): Community
}
