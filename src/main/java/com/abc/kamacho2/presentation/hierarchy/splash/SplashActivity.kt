/*
 * Shows the startup screen and turns the view model's outputs into screen changes. An optional Gcm
 * from the launching intent goes to the view model through Koin, and comes back in the main-screen
 * event so MainTabActivity receives it. Navigation events start the main tab or signup screen and
 * finish this activity. Error events go to ErrorHandlerHelper. The progress and retry flags show
 * or hide their views, and a tap on the retry layout asks the view model to log in again.
 */
package com.abc.kamacho2.presentation.hierarchy.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.abc.kamacho2.databinding.ActivitySplashBinding
import com.abc.kamacho2.domain.model.gcm.Gcm
import com.abc.kamacho2.presentation.common.extension.StringKey
import com.abc.kamacho2.presentation.common.extension.initOverlayStatusBarSettings
import com.abc.kamacho2.presentation.common.extension.value
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabActivity
import com.abc.kamacho2.presentation.hierarchy.signup.SignupActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SplashActivity : AppCompatActivity() {

    private enum class Key : StringKey {
        Gcm,
    }

    private val binding: ActivitySplashBinding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    private lateinit var viewModel: SplashViewModel

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            // With CLEAR_TOP, if a SplashActivity is already in the task, the activities above it
            // are cleared instead of stacking a new splash on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        @JvmStatic
        fun createIntent(context: Context, gcm: Gcm): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Stored under the same key that onCreate reads back, so both sides must keep using
            // Key.Gcm.value.
            intent.putExtra(Key.Gcm.value, gcm)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initOverlayStatusBarSettings()
        super.onCreate(savedInstanceState)
        // Gcm は起動元によっては渡されないため null を許容する
        viewModel = getViewModel { parametersOf(intent.getSerializableExtra(Key.Gcm.value) as Gcm?) }
        setContentView(binding.root)

        // [正常系]
        // メイン画面表示
        viewModel.goMainView.observe(this, "") { gcm -> goMainView(gcm) }
        // サインアップ画面表示
        viewModel.goSignupView.observe(this, "") { goSignupView() }
        // エラー表示
        viewModel.showError.observe(this, "") {
            val errorHandler = ErrorHandlerHelper(this)
            errorHandler.handleError(supportFragmentManager, it)
        }
        // プログレス
        viewModel.isProgress.observe(this, NonNullObserver {
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        })
        // リトライ
        viewModel.isShowRetry.observe(this, NonNullObserver {
            if (it) {
                binding.retryLayout.visibility = View.VISIBLE
            } else {
                binding.retryLayout.visibility = View.GONE
            }
        })
        // A new attempt hides this layout again, because login clears the retry flag before
        // calling the use case.
        binding.retryLayout.setOnClickListener { viewModel.onClickRetry() }
    }

    // メイン画面へ遷移
    private fun goMainView(gcm: Gcm?) {
        startActivity(MainTabActivity.createIntent(this, gcm))
        // Finishing removes the splash, so Back from the main screen does not return here.
        finish()
    }

    // サインアップ画面へ遷移
    private fun goSignupView() {
        startActivity(SignupActivity.createIntent(this))
        finish()
    }
}
