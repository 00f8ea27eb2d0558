/*
 * Copies a community creation parameter into its web request, field by field, through the
 * single-item map; the inherited list overload reuses that map for each element.
 */
package com.abc.kamacho2.web.mapper.request.community

import com.abc.kamacho2.domain.model.community.CommunityCreateParam
import com.abc.kamacho2.web.entity.request.community.CommunityCreateRequest
import com.abc.kamacho2.web.mapper.RequestMapper

object CommunityCreateRequestMapper : RequestMapper<CommunityCreateParam, CommunityCreateRequest> {
    override fun map(source: CommunityCreateParam): CommunityCreateRequest {
        return CommunityCreateRequest(
            title = source.title,
            category = source.category,
            image = source.image
        )
    }
}
