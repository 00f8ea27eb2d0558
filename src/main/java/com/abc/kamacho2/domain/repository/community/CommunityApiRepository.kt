/*
 * Declares the remote calls for communities: creating, joining, leaving, listing, searching,
 * listing members and fetching a top view. Every call is suspending, so callers must run it inside
 * a coroutine. join and remove take only a community id and return a Community. list and search
 * return the same CommunityListRoot type, so their results can be handled alike.
 */
package com.abc.kamacho2.domain.repository.community

import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityCreateParam
import com.abc.kamacho2.domain.model.community.CommunityListParam
import com.abc.kamacho2.domain.model.community.CommunityListRoot
import com.abc.kamacho2.domain.model.community.CommunitySearchParam
import com.abc.kamacho2.domain.model.community.CommunityTopRoot
import com.abc.kamacho2.domain.model.community.CommunityUserListParam
import com.abc.kamacho2.domain.model.community.CommunityUserListRoot

interface CommunityApiRepository {

    suspend fun create(param: CommunityCreateParam): Community

    suspend fun join(communityId: Int): Community

    suspend fun list(param: CommunityListParam): CommunityListRoot

    suspend fun member(param: CommunityUserListParam): CommunityUserListRoot

    suspend fun remove(communityId: Int): Community

    suspend fun search(param: CommunitySearchParam): CommunityListRoot

    suspend fun top(): CommunityTopRoot

}
