/*
 * Holds the state of the profile tweet editor and saves a changed tweet through
 * EditProfileUseCase. The starting text and remaining count come from GetMyDataUseCase at
 * construction. Each text change recomputes the count and the button state. onClickSetting either
 * closes the screen, ignores the tap, or launches a single save job whose progress and outcome are
 * published as LiveData and events.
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

class EditProfileTweetViewModel(
    application: Application,
    private val editProfileUseCase: EditProfileUseCase,
    private val getMyDataUseCase: GetMyDataUseCase
) : AndroidViewModel(application) {

    val goBackView = UnitLiveEvent()
    val showError = NonNullLiveEvent<Throwable>()

    val isLoading = NonNullLiveData(false)

    val isEnabledButton = NonNullLiveData(false)

    val tweet = NonNullLiveData(getMyDataUseCase().tweet)
    val tweetCount = NonNullLiveData(getCount(getMyDataUseCase().tweet))

    /**
     * Kept so that a second tap while a save is still running launches nothing.
     */
    private var editProfileJob: Job? = null

    fun onClickSetting(tweet: String) {
        // An unchanged tweet closes the screen without calling the use case.
        if (tweet == getMyDataUseCase().tweet) {
            goBackView.call()
            return
        }

        if (getCount(tweet) < 0) return

        if (editProfileJob?.isActive == true) return

        editProfileJob = viewModelScope.launch {
            val param = ProfileEditParam(
                category = ProfileEditParam.Category.Tweet,
                tweet = tweet
            )
            editProfile(param)
        }
    }

    fun onTweetTextChanged(s: CharSequence) {
        val count = getCount(s.toString())
        tweetCount.value = getCount(s.toString())

        // Zero remaining still enables the button; only text over the limit disables it.
        isEnabledButton.value = count >= 0
    }

    private suspend fun editProfile(param: ProfileEditParam) {
        isLoading.value = true

        try {
            editProfileUseCase(param)
            goBackView.call()
        }catch (e: Exception) {
            showError.call(e)
        }

        // Reached after both success and failure, so the loading state is cleared either way.
        isLoading.value = false
    }

    // Remaining characters, counted in code points
    private fun getCount(text: String): Int {
        return this.getApplication<Application>().resources.getInteger(R.integer.length_tweet) - text.codePointCount(0, text.length)
    }
}
