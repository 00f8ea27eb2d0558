/*
 * Holds the nickname editing state and saves the change. The current nickname and its remaining
 * count are read from getMyDataUseCase when the view model is built. Text changes update the count
 * and the button state. A setting click closes the screen if nothing changed, ignores text over
 * the limit or a save already running, and otherwise launches editProfile, which toggles isLoading
 * and emits goBackView on success or showError on failure.
 */
package com.abc.kamacho2.presentation.hierarchy.mypage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.domain.model.profile.ProfileEditParam
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.domain.usecase.profile.EditProfileUseCase
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import com.abc.kamacho2.presentation.common.livedata.UnitLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EditProfileNicknameViewModel(
        application: Application,
        private val editProfileUseCase: EditProfileUseCase,
        private val getMyDataUseCase: GetMyDataUseCase
) : AndroidViewModel(application) {

    /**
     * Kept so that repeated clicks while a save is active do not start a second request.
     */
    private var editProfileJob: Job? = null

    val goBackView = UnitLiveEvent()
    val showError = NonNullLiveEvent<Throwable>()

    val isLoading = NonNullLiveData(false)

    val isEnabledButton = NonNullLiveData(false)

    val nickname = NonNullLiveData(getMyDataUseCase().nickname)
    val nicknameCount = NonNullLiveData(getCount(getMyDataUseCase().nickname))

    fun onClickSetting(
            nickname: String
    ) {
        // An unchanged nickname closes the screen without calling the use case.
        if (nickname == getMyDataUseCase().nickname) {
            goBackView.call()
            return
        }

        if (getCount(nickname) < 0) {
            return
        }

        if (editProfileJob?.isActive == true) {
            return
        }
        editProfileJob = viewModelScope.launch {

            val param = ProfileEditParam(
                    category = ProfileEditParam.Category.Nickname,
                    nickname = nickname
            )

            editProfile(
                    param = param
            )
        }
    }

    fun onNicknameTextChanged(
            s: CharSequence
    ) {
        val count = getCount(s.toString())
        nicknameCount.value = getCount(s.toString())
        // For example, with a limit of 10, twelve characters give -2 and a blank text gives 10;
        // both disable the button.
        isEnabledButton.value = count >= 0 && !s.isBlank()
    }

    private suspend fun editProfile(
            param: ProfileEditParam
    ) {
        isLoading.value = true
        try {
            editProfileUseCase(param)
            goBackView.call()
        } catch (e: Exception) {
            showError.call(e)
        }
        // Reached after success and after a caught failure alike, so the progress dialog is always
        // dismissed.
        isLoading.value = false
    }

    // Remaining characters allowed for the nickname, counted in code points
    private fun getCount(
            text: String
    ): Int {
        // Counts code points rather than chars, so one emoji stored as a surrogate pair counts as
        // 1, not 2.
        val codePointCount = text.codePointCount(0, text.length)
        return getApplication<Application>().resources.getInteger(R.integer.length_nickname) - codePointCount
    }
}
