/*
 * Maps the community user list parameter to its request, passing the community ID and page token
 * as they are, so the caller's paging position reaches the request.
 */
package com.abc.kamacho2.web.mapper.request.community

import com.abc.kamacho2.domain.model.community.CommunityUserListParam
import com.abc.kamacho2.web.entity.request.community.CommunityUserListRequest
import com.abc.kamacho2.web.mapper.RequestMapper

object CommunityUserListRequestMapper : RequestMapper<CommunityUserListParam, CommunityUserListRequest> {
    override fun map(source: CommunityUserListParam): CommunityUserListRequest {
        return CommunityUserListRequest(
            communityId = source.communityId,
            nextPageToken = source.nextPageToken
        )
    }
}
