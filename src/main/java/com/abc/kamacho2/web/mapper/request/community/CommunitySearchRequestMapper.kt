/*
 * Turns a community search parameter into its request, carrying only the search word across; list
 * input goes through the inherited overload, keeping order.
 */
package com.abc.kamacho2.web.mapper.request.community

import com.abc.kamacho2.domain.model.community.CommunitySearchParam
import com.abc.kamacho2.web.entity.request.community.CommunitySearchRequest
import com.abc.kamacho2.web.mapper.RequestMapper

object CommunitySearchRequestMapper : RequestMapper<CommunitySearchParam, CommunitySearchRequest> {
    override fun map(source: CommunitySearchParam): CommunitySearchRequest {
        return CommunitySearchRequest(
            word = source.word
        )
    }
}
