/*
 * Assembles a CommunityListRoot from one CommunityListResponse by delegating. The communities go
 * through CommunityListResponseMapper and the page goes through PageResponseMapper, so each part's
 * conversion rules live in those mappers.
 */
package com.abc.kamacho2.web.mapper.response.community

import com.abc.kamacho2.domain.model.community.CommunityListRoot
import com.abc.kamacho2.web.entity.response.community.CommunityListResponse
import com.abc.kamacho2.web.mapper.ResponseMapper
import com.abc.kamacho2.web.mapper.response.page.PageResponseMapper

object CommunityListRootResponseMapper: ResponseMapper<CommunityListResponse, CommunityListRoot> {
    override fun map(source: CommunityListResponse): CommunityListRoot =
        CommunityListRoot(
            communityList = CommunityListResponseMapper.map(source.communities),
            page = PageResponseMapper.map(source.page)
        )
}
