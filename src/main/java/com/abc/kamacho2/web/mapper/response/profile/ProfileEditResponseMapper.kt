/*
 * Builds the domain ProfileEdit from a ProfileEditResponse by copying the photo URLs, nickname and
 * tweet. The raw age and gender pass through their resolve functions.
 */
package com.abc.kamacho2.web.mapper.response.profile

import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.Gender
import com.abc.kamacho2.domain.model.profile.ProfileEdit
import com.abc.kamacho2.web.entity.response.profile.ProfileEditResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object ProfileEditResponseMapper : ResponseMapper<ProfileEditResponse, ProfileEdit> {
    override fun map(source: ProfileEditResponse): ProfileEdit {
        // Unlike ProfileResponseMapper, this carries no id, timestamps or communities, and the
        // arguments bind by position.
        return ProfileEdit(
            source.mainPhotoUrl,
            source.headerPhotoUrl,
            source.nickname,
            source.tweet,
            Age.resolve(source.age),
            Gender.resolve(source.gender)
        )
    }
}
