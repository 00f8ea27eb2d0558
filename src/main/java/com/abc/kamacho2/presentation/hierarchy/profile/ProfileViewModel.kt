/*
 * Holds the state and navigation events for one user's profile screen. It loads the profile for
 * userId through GetProfileUseCase in viewModelScope, once on construction and again on onResume
 * unless a load is still running. Each load publishes to profile, sets isLoading around the call
 * and passes failures to showError. Click handlers turn user actions into calls on the
 * NonNullLiveEvent fields that the UI observes. onAppBarLayoutOffsetChanged turns app bar
 * scrolling into changes of isShowToolbar.
 */
package com.abc.kamacho2.presentation.hierarchy.profile

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.profile.Profile
import com.abc.kamacho2.domain.usecase.profile.GetProfileUseCase
import com.abc.kamacho2.presentation.common.livedata.LateInitLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import com.abc.kamacho2.presentation.hierarchy.message.MessageActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileViewModel(
        application: Application,
        private val userId: Int,
        private val getProfileUseCase: GetProfileUseCase
) : AndroidViewModel(application) {

    val goCommunityView = NonNullLiveEvent<Int>()
    val goCommunityListView = NonNullLiveEvent<Int>()
    val goMessageView = NonNullLiveEvent<Profile>()

    val showError = NonNullLiveEvent<Throwable>()
    val showToast = NonNullLiveEvent<Int>()


    val isShowToolbar = NonNullLiveData(false)

    val isLoading = NonNullLiveData(false)


    val profile = LateInitLiveData<Profile>()

    /**
     * Fraction of the app bar's total scroll range that must be exceeded before the toolbar is
     * shown.
     */
    private val PERCENTAGE_SHOW_TOOLBAR = 0.99f
    /**
     * Mirrors the last value written to isShowToolbar, so the LiveData is set only when the state
     * flips and not on every scroll callback.
     */
    private var hasShowToolBar: Boolean = false

    private var profileJob: Job? = null


    init {
        profileJob = viewModelScope.launch { featchProfile() }

    }


    fun onClickMessage() {
        goMessageView.call(profile.value)
    }


    fun onClickCommunityList() {
        goCommunityListView.call(userId)
    }

    fun onClickCommunity(community: Community) {
        goCommunityView.call(community.id)
    }

    fun onResume() {
        // Skips the reload while the previous fetch is still active, so two fetches never overlap;
        // a finished or cancelled job lets a new one start.
        if (profileJob?.isActive == true) return
        profileJob = viewModelScope.launch { featchProfile() }
    }

    fun onGoMessageViewResult(data: Intent?) {
        // Changes the current Profile object in place; because the LiveData value is not set
        // again, profile observers are not notified.
        profile.value.messageBoxId = MessageActivity.parseResult(data)
    }

    // Shows the toolbar once the app bar is almost fully collapsed
    fun onAppBarLayoutOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // App bar offsets are zero or negative, hence abs. With totalScrollRange 400, an offset of
        // -397 gives 0.9925, which shows the toolbar, while -396 gives 0.99, which keeps it
        // hidden.
        if (abs(verticalOffset).toFloat() / appBarLayout!!.totalScrollRange.toFloat() <= PERCENTAGE_SHOW_TOOLBAR) {
            if (hasShowToolBar) {
                isShowToolbar.value = false
                hasShowToolBar = false
            }
        } else {
            if (!hasShowToolBar) {
                isShowToolbar.value = true
                hasShowToolBar = true
            }
        }
    }


    private suspend fun featchProfile() {
        isLoading.value = true

        try {
            // viewModelScope runs on the main thread, so the LiveData values here are set directly
            // rather than posted.
            this.profile.value = getProfileUseCase(userId)

        } catch (e: Exception) {
            // On failure profile keeps its previous value; only the error is reported.
            showError.call(e)
        }

        // Reached after both success and a caught exception, so the loading flag is cleared in
        // either case.
        isLoading.value = false
    }


}
