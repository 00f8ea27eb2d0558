/*
 * Copies a ProfileEditParam field by field into a ProfileEditRequest. Category, nickname, tweet,
 * age and image pass through unchanged, so adding a field to either type means updating this
 * constructor call.
 */
package com.abc.kamacho2.web.mapper.request.profile

import com.abc.kamacho2.domain.model.profile.ProfileEditParam
import com.abc.kamacho2.web.entity.request.profile.ProfileEditRequest
import com.abc.kamacho2.web.mapper.RequestMapper

object ProfileEditRequestMapper: RequestMapper<ProfileEditParam, ProfileEditRequest> {
    override fun map(source: ProfileEditParam): ProfileEditRequest =
        ProfileEditRequest(
            category = source.category,
            nickname = source.nickname,
            tweet = source.tweet,
            age = source.age,
            image = source.image
        )
}
