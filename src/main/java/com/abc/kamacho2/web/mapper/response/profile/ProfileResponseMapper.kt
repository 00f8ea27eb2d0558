/*
 * Converts a ProfileResponse into the domain Profile the way MyDataResponseMapper does. Fields are
 * copied, age and gender are resolved, seconds become a Date, and communities go to
 * CommunityListResponseMapper.
 */
package com.abc.kamacho2.web.mapper.response.profile

import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.Gender
import com.abc.kamacho2.domain.model.profile.Profile
import com.abc.kamacho2.web.entity.response.profile.ProfileResponse
import com.abc.kamacho2.web.mapper.ResponseMapper
import com.abc.kamacho2.web.mapper.response.community.CommunityListResponseMapper
import java.util.Date

object ProfileResponseMapper : ResponseMapper<ProfileResponse, Profile> {
    override fun map(source: ProfileResponse): Profile {
        // Positional arguments must follow the order of the Profile constructor. Only accessedAt
        // is converted, so 1,600,000,000 s becomes 1,600,000,000,000 ms, while new and
        // messageBoxId pass through unchanged.
        return Profile(
            source.id,
            source.mainPhotoUrl,
            source.headerPhotoUrl,
            source.nickname,
            source.tweet,
            Age.resolve(source.age),
            Gender.resolve(source.gender),
            // timestamp arrives in seconds
            Date(source.accessedAt * 1000L),
            source.new,
            source.messageBoxId,
            CommunityListResponseMapper.map(source.communities)
        )
    }
}
