/*
 * Remote profile calls: profile fetches a user's Profile by id, and edit sends a ProfileEditParam
 * and returns a ProfileEdit.
 */
package com.abc.kamacho2.domain.repository.profile

import com.abc.kamacho2.domain.model.profile.Profile
import com.abc.kamacho2.domain.model.profile.ProfileEdit
import com.abc.kamacho2.domain.model.profile.ProfileEditParam

interface ProfileApiRepository {

    suspend fun edit(param: ProfileEditParam): ProfileEdit

    suspend fun profile(userId: Int): Profile

}
