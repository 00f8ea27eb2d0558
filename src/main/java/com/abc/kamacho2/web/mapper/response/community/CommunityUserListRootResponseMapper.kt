/*
 * Combines three mappers to build a CommunityUserListRoot. The community goes through
 * CommunityResponseMapper, the users through CommunityUserListResponseMapper and the page through
 * PageResponseMapper, so the seconds-to-Date conversions of both nested community mappers apply
 * here too.
 */
package com.abc.kamacho2.web.mapper.response.community

import com.abc.kamacho2.domain.model.community.CommunityUserListRoot
import com.abc.kamacho2.web.entity.response.community.CommunityUserListResponse
import com.abc.kamacho2.web.mapper.ResponseMapper
import com.abc.kamacho2.web.mapper.response.page.PageResponseMapper

object CommunityUserListRootResponseMapper: ResponseMapper<CommunityUserListResponse, CommunityUserListRoot> {
    override fun map(source: CommunityUserListResponse): CommunityUserListRoot =
        CommunityUserListRoot(
            community = CommunityResponseMapper.map(source.community),
            userList = CommunityUserListResponseMapper.map(source.users),
            page = PageResponseMapper.map(source.page)
        )
}
