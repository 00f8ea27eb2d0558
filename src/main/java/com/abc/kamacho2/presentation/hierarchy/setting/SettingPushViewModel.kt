/*
 * Holds the push settings screen state and saves new flags. The check box values are read from
 * getPushUseCase at construction; onClickSetting runs one save coroutine at a time that passes a
 * SettingPushFlagParam to setPushFlagUseCase and reports through goBackView or showError.
 */
package com.abc.kamacho2.presentation.hierarchy.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.domain.model.setting.SettingPushFlagParam
import com.abc.kamacho2.domain.usecase.mydata.GetPushUseCase
import com.abc.kamacho2.domain.usecase.setting.SetPushFlagUseCase
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import com.abc.kamacho2.presentation.common.livedata.UnitLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingPushViewModel(
    application: Application,
    private val getPushUseCase: GetPushUseCase,
    private val setPushFlagUseCase: SetPushFlagUseCase
) : AndroidViewModel(application) {
    /**
     * Last launched save, kept so onClickSetting can see whether it is still active.
     */
    private var settingJob: Job? = null

    val goBackView = UnitLiveEvent()
    val showError = NonNullLiveEvent<Throwable>()
    val isLoading = NonNullLiveData(false)
    val checkedGreeting = NonNullLiveData(getPushUseCase().greeting)
    val checkedMessage = NonNullLiveData(getPushUseCase().message)

    fun onClickSetting(greeting: Boolean, message: Boolean) {
        // Ignore taps while a previous request is still running
        if (settingJob?.isActive == true) {
            return
        }
        settingJob = viewModelScope.launch {
            // Notice is not on this screen, so its stored value is read again and sent unchanged
            // beside the two edited flags.
            val param = SettingPushFlagParam(
                greeting = greeting,
                message = message,
                notice = getPushUseCase().notice
            )
            sendSetting(param)
        }
    }

    private suspend fun sendSetting(param: SettingPushFlagParam) {
        isLoading.value = true
        try {
            setPushFlagUseCase(param)
            goBackView.call()
        } catch (e: Exception) {
            showError.call(e)
        }
        // Reached after both success and a caught exception, so the progress dialog is dismissed
        // either way.
        isLoading.value = false
    }
}
