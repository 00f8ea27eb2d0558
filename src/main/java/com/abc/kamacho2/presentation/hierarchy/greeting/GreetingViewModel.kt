/*
 * Backs a greeting screen by loading a greeting list into a LoadingState live value, keeping the
 * user's own data current, and turning taps into navigation, toast and error events for the view.
 * List fetches run as coroutines in viewModelScope. One starts on creation with Refresh, and
 * another starts with Cache on resume or on returning to the tab. Sending a greeting is guarded so
 * only one send runs at a time. Its result schedules a local notification and is logged.
 */
package com.abc.kamacho2.presentation.hierarchy.greeting

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.common.EventTracker
import com.abc.kamacho2.common.InterstitialAdManager
import com.abc.kamacho2.common.NotificationUtils
import com.abc.kamacho2.domain.model.greeting.Greeting
import com.abc.kamacho2.domain.model.greeting.GreetingList
import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.model.page.LoadState
import com.abc.kamacho2.domain.usecase.ad.ShouldShowInterstitialAdUseCase
import com.abc.kamacho2.domain.usecase.greeting.GetGreetingListUseCase
import com.abc.kamacho2.domain.usecase.greeting.GreetingUseCase
import com.abc.kamacho2.domain.usecase.greeting.ReadGreetingUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import com.abc.kamacho2.presentation.common.livedata.UnitLiveEvent
import com.abc.kamacho2.presentation.common.viewmodel.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GreetingViewModel(
    application: Application,
    // Not kept: this view model outlives the activity, so ads load with the application instead.
    activity: Activity,
    private val getMyDataUseCase: GetMyDataUseCase,
    private val greetingUseCase: GreetingUseCase,
    private val getGreetingListUseCase: GetGreetingListUseCase,
    private val readGreetingUseCase: ReadGreetingUseCase,
    private val shouldShowInterstitialAdUseCase: ShouldShowInterstitialAdUseCase
) : AndroidViewModel(application) {
    val goEditTweetView = UnitLiveEvent()
    val goMessageView = NonNullLiveEvent<Greeting>()
    val goProfileView = NonNullLiveEvent<Int>()
    val showInterstitial = UnitLiveEvent()
    val showError = NonNullLiveEvent<Throwable>()
    val showToast = NonNullLiveEvent<String>()
    /**
     * Read once at construction and read again by loadMyData, so the own-user checks in the click
     * handlers compare against the latest value.
     */
    val myData = NonNullLiveData(getMyDataUseCase())
    /**
     * Starts as Loading so the view shows progress before the fetch launched in init completes.
     */
    val state = NonNullLiveData<LoadingState<GreetingList>>(LoadingState.Loading())
    val isRefreshing = NonNullLiveData(false)

    // 【 Private member variable 】
    private var firstRun = true
    /**
     * Holds only the latest list fetch; assigning a new job here does not cancel the previous one.
     */
    private var greetingListJob: Job? = null
    /**
     * Checked by the click, refresh and load-more handlers to tell whether a greeting send is
     * still running.
     */
    private var greetingJob: Job? = null

    // 【 Initialization 】
    init {
        // Refresh on creation; onResume and onCurrentTab fetch with Cache instead.
        greetingListJob = viewModelScope.launch { fetchGreetingList(LoadState.Refresh) }
    }

    fun onResume() {
        loadMyData()
        greetingListJob = viewModelScope.launch { fetchGreetingList(LoadState.Cache) }
    }

    fun onCurrentTab() {
        loadMyData()
        greetingListJob = viewModelScope.launch { fetchGreetingList(LoadState.Cache) }
    }

    // 【 UI Event 】
    fun onClickGreeting() {
        // Taps are ignored while a send is in flight, so repeated taps cannot start a second send.
        if (greetingJob?.isActive == true) return
        greetingJob = viewModelScope.launch { greeting() }
    }

    // 【 UI Event 】
    fun onClickEditTweet() {
        goEditTweetView.call()
    }

    // 【 UI Event 】
    fun onClickGreetingItem(greeting: Greeting) {
        // Tapping one's own greeting does nothing; any other greeting is marked read before the
        // message view opens.
        if (myData.value.userId == greeting.userId) return
        // 挨拶を既読扱いにします。
        readGreetingUseCase(greeting)
        goMessageView.call(greeting)
    }

    // 【 UI Event 】
    fun onClickIcon(greeting: Greeting) {
        if (myData.value.userId == greeting.userId) return
        goProfileView.call(greeting.userId)
    }

    // 【 UI Event 】
    fun onRefresh() {
        // While a greeting send runs, no fetch starts and the refresh indicator is cleared here,
        // because fetchGreetingList never touches isRefreshing.
        if (greetingJob?.isActive == true) {
            isRefreshing.value = false
            return
        }
        greetingListJob = viewModelScope.launch { fetchGreetingList(LoadState.Refresh) }
    }

    // 【 UI Event 】
    fun onLoadMore() {
        if (greetingJob?.isActive == true) {
            isRefreshing.value = false
            return
        }
        greetingListJob = viewModelScope.launch { fetchGreetingList(LoadState.LoadMore) }
    }

    // 【 Private function 】
    private suspend fun greeting() {
        try {
            // 再生成時刻を取得しローカル通知を設定
            val stamina = greetingUseCase()
            // The Stamina returned by greetingUseCase supplies timeToRecoveryMax for the alarm and
            // its current value for the tracked event.
            startLocalNotificationAlarm(stamina)
            showToast.call(getApplication<Application>().getString(R.string.greeting_toast_greeting_done))
            // イベントトラッキング
            EventTracker.log(getApplication(), "greeting", "stamina", stamina.current)
        } catch (e: Exception) {
            // Any failure in the sequence, including scheduling or reading the toast string, skips
            // the remaining steps and is passed to the view as an error.
            showError.call(e)
        }
    }

    // 【 Private function 】
    private suspend fun fetchGreetingList(loadState: LoadState) {
        // Every load kind first resets to Loading; on success the whole GreetingList replaces the
        // value.
        state.value = LoadingState.Loading()
        try {
            val greetingList = getGreetingListUseCase(loadState)
            state.value = LoadingState.Completed(greetingList)
            if (firstRun) {
                firstRun = false
            }
        } catch (e: Exception) {
            // An error replaces the Completed state, so the previously loaded list is no longer
            // held in state.
            state.value = LoadingState.Error(e)
        }
    }

    private fun loadMyData() {
        myData.value = getMyDataUseCase()
    }

    private fun startShowInterstitialAd() {
        // showInterstitial fires only when the use case allows an ad and the ad then loads; a
        // failed load is silently ignored.
        if (shouldShowInterstitialAdUseCase()) {
            InterstitialAdManager.loadLaunchAd(getApplication(), object : InterstitialAdManager.InterstitialAdListener {
                override fun onLoaded() {
                    showInterstitial.call()
                }

                override fun onLoadFailed() {
                }
            })
        }
    }

    // 【 Private function 】
    private fun startLocalNotificationAlarm(stamina: Stamina) {
        // 最大スタミナ数まで回復に掛かる時間でローカル通知をセットします。
        NotificationUtils.cancelLocalNotification(getApplication(), 1)
        // Id 1 is cancelled just above and set again, so the newly computed recovery time takes
        // over from any earlier alarm with that id; the last argument is 24 * 60 * 60 = 86400, a
        // day in seconds.
        NotificationUtils.setLocalNotification(getApplication(), 1, stamina.timeToRecoveryMax, 24L * 60L * 60L)
    }
}
