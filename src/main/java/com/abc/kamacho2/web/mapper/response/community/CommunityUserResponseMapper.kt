/*
 * Converts one CommunityUserResponse into a domain CommunityUser. Ids, nickname, photo URL and
 * tweet are copied as is, and the response's new flag becomes isNew.
 */
package com.abc.kamacho2.web.mapper.response.community

import com.abc.kamacho2.domain.model.community.CommunityUser
import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.Gender
import com.abc.kamacho2.web.entity.response.community.CommunityUserResponse
import com.abc.kamacho2.web.mapper.ResponseMapper
import java.util.Date

/**
 * Holds no state, so this single instance is shared by CommunityUserListResponseMapper, which
 * calls map once for each list element.
 */
object CommunityUserResponseMapper: ResponseMapper<CommunityUserResponse, CommunityUser> {
    /**
     * accessedAt holds seconds but Date takes milliseconds, so 60 becomes 60_000. Age and gender
     * go through their resolve functions.
     */
    override fun map(source: CommunityUserResponse): CommunityUser =
        CommunityUser(
            id = source.id,
            userId = source.userId,
            nickname = source.nickname,
            mainPhotoUrl = source.mainPhotoUrl,
            tweet = source.tweet,
            age = Age.resolve(source.age),
            gender = Gender.resolve(source.gender),
            accessedDate = Date(source.accessedAt * 1000),
            isNew = source.new
        )
}
