/*
 * Contract for submitting a profile edit and getting back the edited profile through a suspend
 * call.
 */
package com.abc.kamacho2.domain.usecase.profile

import com.abc.kamacho2.domain.model.profile.ProfileEdit
import com.abc.kamacho2.domain.model.profile.ProfileEditParam

interface EditProfileUseCase {

    suspend operator fun invoke(param: ProfileEditParam): ProfileEdit
}
