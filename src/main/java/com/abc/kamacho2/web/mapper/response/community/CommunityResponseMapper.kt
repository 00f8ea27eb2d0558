/*
 * Turns one CommunityResponse into a domain Community. Most fields are copied directly, the
 * category is resolved through CommunityCategory.resolve, and createdAt becomes a Date.
 */
package com.abc.kamacho2.web.mapper.response.community

import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityCategory
import com.abc.kamacho2.web.entity.response.community.CommunityResponse
import com.abc.kamacho2.web.mapper.ResponseMapper
import java.util.Date

object CommunityResponseMapper: ResponseMapper<CommunityResponse, Community> {
    /**
     * createdAt is multiplied by 1000 because Date counts milliseconds, so createdAt 1500 gives
     * Date(1500000), which is 1.5 seconds after the epoch.
     */
    override fun map(source: CommunityResponse): Community =
        Community(
            id = source.id,
            title = source.title,
            imageUrl = source.imageUrl,
            category = CommunityCategory.resolve(source.category),
            memberCount = source.memberCount,
            creatorId = source.creatorId,
            createdDate = Date(source.createdAt * 1000),
            joined = source.joined,
            review = source.review
        )
}
