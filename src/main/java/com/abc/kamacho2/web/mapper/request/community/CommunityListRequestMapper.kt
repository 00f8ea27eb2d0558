/*
 * Builds the community list request from its parameter, copying the type, page token and user ID
 * unchanged.
 */
package com.abc.kamacho2.web.mapper.request.community

import com.abc.kamacho2.domain.model.community.CommunityListParam
import com.abc.kamacho2.web.entity.request.community.CommunityListRequest
import com.abc.kamacho2.web.mapper.RequestMapper

object CommunityListRequestMapper : RequestMapper<CommunityListParam, CommunityListRequest> {
    override fun map(source: CommunityListParam): CommunityListRequest {
        // Category is reduced to its id, so a null category gives a null category field.
        return CommunityListRequest(
            type = source.type,
            nextPageToken = source.nextPageToken,
            category = source.category?.id,
            userId = source.userId
        )
    }
}
