/*
 * Builds a CommunityTopRoot from three response lists. Populars, news and recommends each run
 * through CommunityListResponseMapper into popularList, newList and recommendList in that order,
 * and each call returns its own CommunityList.
 */
package com.abc.kamacho2.web.mapper.response.community

import com.abc.kamacho2.domain.model.community.CommunityTopRoot
import com.abc.kamacho2.web.entity.response.community.CommunityTopResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object CommunityTopRootResponseMapper: ResponseMapper<CommunityTopResponse, CommunityTopRoot> {
    override fun map(source: CommunityTopResponse): CommunityTopRoot =
        CommunityTopRoot(
            popularList = CommunityListResponseMapper.map(source.populars),
            newList = CommunityListResponseMapper.map(source.news),
            recommendList = CommunityListResponseMapper.map(source.recommends)
        )
}
