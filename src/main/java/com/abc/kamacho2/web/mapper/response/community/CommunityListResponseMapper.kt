/*
 * Converts a list of CommunityResponse entries into a fresh CommunityList, mapping each entry with
 * CommunityResponseMapper in input order. An empty input yields an empty CommunityList.
 */
package com.abc.kamacho2.web.mapper.response.community

import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.web.entity.response.community.CommunityResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object CommunityListResponseMapper: ResponseMapper<List<CommunityResponse>, CommunityList> {
    override fun map(source: List<CommunityResponse>): CommunityList {
        return CommunityList().apply {
            addAll(source.map { CommunityResponseMapper.map(it) })
        }
    }
}
