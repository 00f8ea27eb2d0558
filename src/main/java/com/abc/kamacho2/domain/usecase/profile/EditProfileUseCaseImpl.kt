/*
 * Submits a profile edit to the API, then copies the returned photo URLs, nickname, tweet and age
 * into the locally stored user data and saves it. Local data therefore follows the server's result
 * rather than the raw request.
 */
package com.abc.kamacho2.domain.usecase.profile

import com.abc.kamacho2.domain.model.profile.ProfileEdit
import com.abc.kamacho2.domain.model.profile.ProfileEditParam
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import com.abc.kamacho2.domain.repository.profile.ProfileApiRepository

class EditProfileUseCaseImpl(
    private val profileApiRepository: ProfileApiRepository,
    private val myDataDataRepository: MyDataDataRepository
) : EditProfileUseCase {

    override suspend operator fun invoke(param: ProfileEditParam): ProfileEdit {
        val profileEdit = profileApiRepository.edit(param)

        // Throws NullPointerException if no user data is stored, even though the edit has already
        // been sent.
        val myData = myDataDataRepository.load()!!

        myData.mainPhotoUrl = profileEdit.mainPhotoUrl
        myData.headerPhotoUrl = profileEdit.headerPhotoUrl
        myData.nickname = profileEdit.nickname
        myData.tweet = profileEdit.tweet
        myData.age = profileEdit.age

        myDataDataRepository.save(myData)

        return profileEdit
    }
}
