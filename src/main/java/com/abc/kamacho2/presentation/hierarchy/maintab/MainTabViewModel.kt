/*
 * Drives the main tab screen: it exposes one-shot navigation events and observable state (loading
 * flag, selected tab, title) and reacts to lifecycle and click callbacks. Each onResume
 * republishes the message badge over EventBus, fetches the message box list unless the Message tab
 * is selected, and cancels the greeting notification. On the first onResume it also applies
 * currentTab and routes once by the push payload's type. currentTab and finishedGcmFlow survive
 * recreation through StateSaver, so restoring must happen before that first onResume for the saved
 * tab to be applied. Withdrawal runs in viewModelScope, and only after a confirmation dialog.
 */
package com.abc.kamacho2.presentation.hierarchy.maintab

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.domain.model.gcm.Gcm
import com.abc.kamacho2.domain.model.gcm.GcmType
import com.abc.kamacho2.domain.model.maintab.TabBadge
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxListUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxNewCountUseCase
import com.abc.kamacho2.domain.usecase.session.WithdrawUseCase
import com.abc.kamacho2.presentation.common.livedata.LateInitLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import com.abc.kamacho2.presentation.common.livedata.UnitLiveEvent
import com.abc.kamacho2.presentation.common.model.TabBadgeEvent
import com.abc.kamacho2.presentation.common.view.BottomNavigationView
import com.evernote.android.state.StateSaver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MainTabViewModel(
    application: Application,
    private var gcm: Gcm?,
    private val withdrawUseCase: WithdrawUseCase,
    private val getMessageBoxListUseCase: GetMessageBoxListUseCase,
    private val getMessageBoxNewCountUseCase: GetMessageBoxNewCountUseCase
) : AndroidViewModel(application) {
    //region View
    val goMessageView = UnitLiveEvent()
    val goGreetingView = UnitLiveEvent()
    val goSettingPushView = UnitLiveEvent()
    val goUserPolicyView = UnitLiveEvent()
    val goPrivacyPolicyView = UnitLiveEvent()
    val goSplashView = UnitLiveEvent()
    val showError = NonNullLiveEvent<Throwable>()
    val showWithdrawDialog = UnitLiveEvent()
    val isLoading = NonNullLiveData(false)
    /**
     * Starts as MyPage while currentTab defaults to Greeting; the two agree only once setTab runs
     * on the first onResume.
     */
    val tab = NonNullLiveData(BottomNavigationView.Tab.MyPage)
    val title = LateInitLiveData<Int>()
    //endregion View


    //region Bundled Fields
    var currentTab: BottomNavigationView.Tab = BottomNavigationView.Tab.Greeting
    /**
     * Saved with the state, so a recreated screen does not repeat the push navigation.
     */
    var finishedGcmFlow = false
    //endregion Bundled Fields

    //region Private Fields
    private var isFirstRun = true
    private var messageBoxJob: Job? = null //Don't Save this field examples -> Job(Active)
    private var withdrawJob: Job? = null //Don't Save this field examples -> Job(Active)
    //endregion Private Fields

    fun onResume() {
        showBadges()
        onReceiveMessageEvent()
        cancelGreetingPush()
        if (isFirstRun) {
            isFirstRun = false
            setTab(currentTab)
            startGcmFlow()
        }
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        StateSaver.restoreInstanceState(this, savedInstanceState)
    }

    fun onSaveInstanceState(outState: Bundle) {
        StateSaver.saveInstanceState(this, outState)
    }

    fun onSelectTab(position: Int) {
        // Maps a position to the Tab with that ordinal, so position 0 selects the first declared
        // tab; a position with no matching Tab makes first throw NoSuchElementException.
        setTab(BottomNavigationView.Tab.values().first { position == it.ordinal })
    }

    fun onClickSettingPush() {
        goSettingPushView.call()
    }

    fun onClickUserPolicy() {
        goUserPolicyView.call()
    }

    fun onClickPrivacyPolicy() {
        goPrivacyPolicyView.call()
    }

    fun onClickWithdraw() {
        // While a withdrawal request is still running, the dialog is not offered again.
        if (withdrawJob?.isActive == true) {
            return
        }
        showWithdrawDialog.call()
    }

    fun onClickDialogWithdrawDone() {
        withdrawJob = viewModelScope.launch {
            startWithdraw()
        }
    }

    fun onReceiveMessageEvent() {
        // No fetch while the Message tab is selected, and at most one fetch runs at a time.
        if (currentTab == BottomNavigationView.Tab.Message) {
            return
        }
        if (messageBoxJob?.isActive == true) {
            return
        }
        messageBoxJob = viewModelScope.launch {
            getMessageBoxList()
        }
    }

    //region
    private suspend fun getMessageBoxList() {
        val messageBoxListRoot = try {
            getMessageBoxListUseCase.invoke()
        } catch (error: Exception) {
            // Returns early, so a failed fetch shows the error and never reaches the badge check.
            return showError.call(error)
        }
        try {
            // The list only decides whether to refresh; the badge number itself comes from
            // getMessageBoxNewCountUseCase.
            if (messageBoxListRoot.messageBoxList.size > 0) {
                showBadges()
            }
        } catch (error: Exception) {
            showError.call(error)
        }
    }

    private suspend fun startWithdraw() {
        isLoading.value = true
        try {
            withdrawUseCase.invoke()
            goSplashView.call()
        } catch (error: Exception) {
            showError.call(error)
        }
        // Reached after both success and a caught failure, so the loading flag is always cleared.
        isLoading.value = false
    }

    private fun setTab(tab: BottomNavigationView.Tab) {
        currentTab = tab
        this.tab.value = currentTab
        title.value = currentTab.tabNameRes
    }

    private fun startGcmFlow() {
        // Without a payload, or once the flow has finished, nothing is dispatched.
        val gcm = gcm ?: return
        if (finishedGcmFlow) {
            return
        }
        when (gcm.type) {
            GcmType.Message -> goMessageView.call()
            GcmType.Greeting -> goGreetingView.call()
            else -> Unit
        }
        // Set for every payload type, including ones that trigger no navigation.
        finishedGcmFlow = true
    }

    private fun showBadges() {
        // The count is posted as text, so a count of 3 becomes "3".
        EventBus.getDefault()
            .post(
                TabBadgeEvent(
                    tab = BottomNavigationView.Tab.Message,
                    badge = TabBadge.createShowBadge(
                        badgeCount = getMessageBoxNewCountUseCase.invoke().toString()
                    )
                )
            )
    }

    /**
     * Cancels the notification whose id equals GcmType.Greeting.id.
     */
    private fun cancelGreetingPush() {
        (getApplication<Application>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
            GcmType.Greeting.id
        )
    }

    //endregion
}
