/*
 * Connects the profile API to the domain repository. Each call builds a new ProfileApi from the
 * held Context, and mappers convert between domain and API types.
 */
package com.abc.kamacho2.web.repository.profile

import android.content.Context
import com.abc.kamacho2.domain.model.profile.ProfileEditParam
import com.abc.kamacho2.domain.repository.profile.ProfileApiRepository
import com.abc.kamacho2.web.api.profile.ProfileApi
import com.abc.kamacho2.web.mapper.request.profile.ProfileEditRequestMapper
import com.abc.kamacho2.web.mapper.response.profile.ProfileEditResponseMapper
import com.abc.kamacho2.web.mapper.response.profile.ProfileResponseMapper

class ProfileApiRepositoryImpl(private val context: Context): ProfileApiRepository {
    override suspend fun profile(userId: Int) =
        ProfileResponseMapper.map(ProfileApi(context = context).profile(userId = userId))

    /**
     * Edit runs the domain param through the request mapper before sending, then maps the API
     * reply back into a domain result.
     */
    override suspend fun edit(param: ProfileEditParam) =
        ProfileEditResponseMapper.map(ProfileApi(context = context).edit(ProfileEditRequestMapper.map(param)))
}
