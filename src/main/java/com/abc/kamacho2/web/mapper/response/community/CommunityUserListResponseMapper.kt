/*
 * Maps a list of CommunityUserResponse into a new CommunityUserList, converting each entry with
 * CommunityUserResponseMapper and keeping input order. Empty input gives an empty list.
 */
package com.abc.kamacho2.web.mapper.response.community

import com.abc.kamacho2.domain.model.community.CommunityUserList
import com.abc.kamacho2.web.entity.response.community.CommunityUserResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object CommunityUserListResponseMapper: ResponseMapper<List<CommunityUserResponse>, CommunityUserList> {
    override fun map(source: List<CommunityUserResponse>): CommunityUserList {
        return CommunityUserList().apply {
            addAll(source.map { CommunityUserResponseMapper.map(it) })
        }
    }
}
