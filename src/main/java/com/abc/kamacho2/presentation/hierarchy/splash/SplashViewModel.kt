/*
 * Decides at startup whether the user goes to the main screen or to signup by running LoginUseCase
 * in viewModelScope, and publishes the outcome through the fields SplashActivity observes. Login
 * runs once on creation and again on each retry tap. The Gcm given at construction is passed
 * unchanged into the main-screen event.
 */
package com.abc.kamacho2.presentation.hierarchy.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.domain.model.gcm.Gcm
import com.abc.kamacho2.domain.model.session.LoginState
import com.abc.kamacho2.domain.usecase.session.LoginUseCase
import com.abc.kamacho2.presentation.common.livedata.LiveEvent
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import com.abc.kamacho2.presentation.common.livedata.UnitLiveEvent
import kotlinx.coroutines.launch

class SplashViewModel(
    application: Application,
    private var gcm: Gcm?,
    private val loginUseCase: LoginUseCase,
) : AndroidViewModel(application) {

    // メイン画面表示
    val goMainView = LiveEvent<Gcm?>()
    // サインアップ画面表示
    val goSignupView = UnitLiveEvent()
    // エラー表示
    val showError = NonNullLiveEvent<Throwable>()
    // プログレス画面のオンオフ
    val isProgress = NonNullLiveData(false)
    // リトライボタンの表示オンオフ
    val isShowRetry = NonNullLiveData(false)

    init {
        viewModelScope.launch {
            login()
        }
    }

    fun onClickRetry() {
        // Each tap starts another coroutine in viewModelScope, and that scope is cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            login()
        }
    }

    /**
     * ログイン  会員情報照合
     */
    private suspend fun login() {
        isProgress.value = true
        isShowRetry.value = false
        try {
            val state = loginUseCase()
            handleLoginState(state)
        } catch (e: Exception) {
            showError.call(e)
            isShowRetry.value = true
        }
        isProgress.value = false
    }

    // 会員状態の判定結果に応じた処理
    private fun handleLoginState(state: LoginState) {
        // Any other state fires no event, so progress ends with retry still hidden and the screen
        // stays as it is.
        when (state) {
            // メイン画面へ遷移
            LoginState.Login -> goMainView.call(gcm)
            // サインアップ画面へ遷移
            LoginState.Signup -> goSignupView.call()
            // 会員のステータスが想定外の状態
            else -> { /* do nothing */ }
        }
    }
}
