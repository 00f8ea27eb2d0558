/*
 * Hosts the app's four main tab screens under a toolbar and a bottom navigation bar, with a
 * Koin-provided MainTabViewModel deciding the current tab, title, loading state and navigation.
 * User input (tab taps, menu items, dialog buttons, snackbar actions) is forwarded to the view
 * model. The LiveData it exposes, observed in onCreate, swaps fragments, opens other screens or
 * shows dialogs. EventBus events arrive only between onStart and onStop and update tab badges or
 * announce incoming push messages. Each resume may load and show an interstitial ad.
 */
package com.abc.kamacho2.presentation.hierarchy.maintab

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.abc.kamacho2.Application
import com.abc.kamacho2.common.InterstitialAdManager
import com.abc.kamacho2.data.cache.AdCacheImpl
import com.abc.kamacho2.data.repository.ad.AdDataRepositoryImpl
import com.abc.kamacho2.databinding.ActivityMaintabBinding
import com.abc.kamacho2.domain.model.gcm.Gcm
import com.abc.kamacho2.domain.usecase.ad.ShouldShowInterstitialAdUseCaseImpl
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.dialog.AbsConfirmDialog
import com.abc.kamacho2.presentation.common.dialog.CommonConfirmDialog
import com.abc.kamacho2.presentation.common.dialog.ProgressDialog
import com.abc.kamacho2.presentation.common.extension.StringKey
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.extension.value
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import com.abc.kamacho2.presentation.common.model.GcmMessageEvent
import com.abc.kamacho2.presentation.common.model.TabBadgeEvent
import com.abc.kamacho2.presentation.common.view.BottomNavigationView
import com.abc.kamacho2.presentation.hierarchy.community.CommunityTabFragment
import com.abc.kamacho2.presentation.hierarchy.greeting.GreetingFragment
import com.abc.kamacho2.presentation.hierarchy.greeting.GreetingViewModel
import com.abc.kamacho2.presentation.hierarchy.message.MessageBoxFragment
import com.abc.kamacho2.presentation.hierarchy.mypage.MyPageFragment
import com.abc.kamacho2.presentation.hierarchy.setting.SettingPushActivity
import com.abc.kamacho2.presentation.hierarchy.splash.SplashActivity
import com.abc.kamacho2.presentation.hierarchy.web.WebViewActivity
import com.abc.kamacho2.web.api.remoteconfig.RemoteConfig
import com.abc.kamacho2.web.repository.remoteconfig.RemoteConfigApiRepositoryImpl
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class MainTabActivity : AppCompatActivity(), AbsConfirmDialog.DialogCallbackListener {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // Activities stacked above an existing instance of this screen in the task are cleared
            // when this intent is started.
            return Intent(context, MainTabActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        @JvmStatic
        fun createIntent(context: Context, gcm: Gcm?): Intent {
            return createIntent(context).apply {
                // The optional Gcm is read back in onCreate with getSerializableExtra under the
                // same key and handed to the view model.
                putExtra(Key.Gcm.value, gcm)
            }
        }
    }

    private enum class Key : StringKey {
        Gcm
    }

    private lateinit var viewModel: MainTabViewModel
    private var greetingViewModel: GreetingViewModel? = null
    private val binding by lazy { ActivityMaintabBinding.inflate(layoutInflater) }
    /**
     * The getter builds four new fragments on every access, so each tab change gets a fresh
     * instance. The array order must match the tab ordinals used to index it in the tab observer
     * and by the bottom navigation bar.
     */
    private val fragments: Array<Fragment>
        get() = arrayOf(
            MyPageFragment.newInstance(),
            GreetingFragment.newInstance(),
            MessageBoxFragment.newInstance(),
            CommunityTabFragment.newInstance()
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The Gcm extra, which may be null when the screen is opened without one, becomes a Koin
        // parameter of the view model.
        viewModel = getViewModel { parametersOf(intent.getSerializableExtra(Key.Gcm.value) as Gcm?) }
        greetingViewModel = getViewModel { parametersOf(this) }

        // Both ad SDKs are initialized here, before onResume first calls startShowInterstitialAd.
        MobileAds
            .initialize(this)
        // The mediation provider is set before initializeSdk so the SDK starts with it.
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.initializeSdk(this)

        // These observers react only to the event itself, except showError, which passes its
        // payload to ErrorHandlerHelper.
        viewModel.goMessageView.observe(this, "") { goMessageView() }
        viewModel.goGreetingView.observe(this, "") { goGreetingView() }
        viewModel.goSettingPushView.observe(this, "") { goSettingPushView() }
        viewModel.goUserPolicyView.observe(this, "") { goUserPolicyView() }
        viewModel.goPrivacyPolicyView.observe(this, "") { goPrivacyPolicyView() }
        viewModel.goSplashView.observe(this, "") { goSplashView() }
        viewModel.showError.observe(this, "") { ErrorHandlerHelper(this).handleError(supportFragmentManager, it) }
        viewModel.showWithdrawDialog.observe(this, "") { showWithdrawDialog() }

        // A true value shows the shared progress dialog and false dismisses it.
        viewModel.isLoading.observe(this, NonNullObserver { if (it) ProgressDialog.show(supportFragmentManager) else ProgressDialog.dismiss(supportFragmentManager) })
        // Each emitted tab replaces the container's fragment with a new instance at that ordinal.
        // For example, Message selects index 2, MessageBoxFragment. The bottom bar is then synced
        // to the same ordinal.
        viewModel.tab.observe(this, NonNullObserver {
            supportFragmentManager.beginTransaction().apply {
                replace(com.abc.kamacho2.R.id.fragmentLayout, fragments[it.ordinal])
                commit()
            }
            binding.bottomNavigation.setCurrentItem(it.ordinal, false)
        })
        viewModel.title.observe(this, NonNullObserver { binding.toolbar.setTitle(it) })

        // Installing the toolbar as the action bar is what lets onCreateOptionsMenu put its items
        // into it.
        setSupportActionBar(binding.toolbar)

        // Taps go to the view model as ordinals, and the tab change comes back through the tab
        // observer above.
        binding.bottomNavigation.onSelectedTabListener = { tab ->
            viewModel.onSelectTab(tab.ordinal)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        startShowInterstitialAd()
        // The app-wide transition timer is stopped here and restarted in onPause.
        Application.stopActivityTransitionTimer()
    }

    override fun onPause() {
        super.onPause()
        Application.startActivityTransitionTimer()
    }

    override fun onStart() {
        super.onStart()
        // Registration spans onStart to onStop, so the @Subscribe handlers run only while the
        // activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The view model restores its own values from the same bundle it wrote to in
        // onSaveInstanceState.
        viewModel.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main_tab, menu)
        return true
    }

    /**
     * Handled items return true to consume the click. Any other id falls through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.settingPushButton -> {
                viewModel.onClickSettingPush()
                true
            }
            R.id.userPolicyButton -> {
                viewModel.onClickUserPolicy()
                true
            }
            R.id.privacyPolicyButton -> {
                viewModel.onClickPrivacyPolicy()
                true
            }
            R.id.withdrawButton -> {
                viewModel.onClickWithdraw()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The dialog reports back through callbackListener with its tag, which is why it is added
     * under "withdraw". commitAllowingStateLoss avoids the exception a plain commit throws after
     * state has been saved, at the cost of the dialog not being restored.
     */
    private fun showWithdrawDialog() {
        CommonConfirmDialog.newInstance(
            message = getString(R.string.withdraw_dialog_message),
            positiveButtonText = getString(R.string.button_wthdraw),
            negativeButtonText = getString(R.string.button_cancel)
        ).also { it.callbackListener = this }.also {
            supportFragmentManager.beginTransaction().apply {
                add(it, "withdraw")
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Only the "withdraw" tag triggers an action. Other or null tags are ignored.
     */
    override fun onPositiveButtonClicked(tag: String?) {
        when (tag) {
            "withdraw" -> viewModel.onClickDialogWithdrawDone()
        }
    }

    /**
     * The decision use case is rebuilt on every resume from the ad cache and remote config. When
     * it allows an ad, the launch ad is shown only once loading succeeds.
     */
    private fun startShowInterstitialAd() {
        if (ShouldShowInterstitialAdUseCaseImpl(
                AdDataRepositoryImpl(AdCacheImpl(this)),
                RemoteConfigApiRepositoryImpl(RemoteConfig(this))
            ).invoke()) {
            InterstitialAdManager.loadLaunchAd(this, object: InterstitialAdManager.InterstitialAdListener {
                override fun onLoaded() {
                    InterstitialAdManager.showLaunch(this@MainTabActivity)
                }

                override fun onLoadFailed() {

                }
            })
        }
    }

    /**
     * Tab navigation requests go back through onSelectTab so the tab observer performs the
     * fragment swap and bar sync.
     */
    private fun goMessageView() {
        viewModel.onSelectTab(BottomNavigationView.Tab.Message.ordinal)
    }

    private fun goGreetingView() {
        viewModel.onSelectTab(BottomNavigationView.Tab.Greeting.ordinal)
    }

    private fun goSettingPushView() {
        startActivity(SettingPushActivity.createIntent(this))
    }

    private fun goUserPolicyView() {
        // Both policy screens open the same web view activity with a localized title and a fixed
        // URL.
        startActivity(WebViewActivity.createIntent(this, getString(R.string.title_userpolicy), "https://www.app-site.example/userpolicy.html"))
    }

    private fun goPrivacyPolicyView() {
        startActivity(WebViewActivity.createIntent(this, getString(R.string.title_privacypolicy), "https://www.app-site.example/privacypolicy.html"))
    }

    private fun goSplashView() {
        // finish() removes this screen so it does not stay behind the splash screen.
        startActivity(SplashActivity.createIntent(this))
        finish()
    }

    /**
     * The snackbar action always jumps to the Message tab, whatever the event's contents.
     */
    private fun onClickReceiveMessageToast(event: GcmMessageEvent) {
        viewModel.onSelectTab(BottomNavigationView.Tab.Message.ordinal)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabBadgeEvent(event: TabBadgeEvent) {
        // The badge value and target tab both come from the posted event.
        binding.bottomNavigation.setBadge(event.badge, event.tab)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGcmMessageEvent(event: GcmMessageEvent) {
        // The view model is told about the message before a short snackbar shows its text with a
        // green action for opening the Message tab.
        viewModel.onReceiveMessageEvent()
        Snackbar.make(binding.mainLayout, event.message, Snackbar.LENGTH_SHORT).run {
            setActionTextColor(ContextCompat.getColor(application, R.color.green))
            setAction(R.string.toast_receive_message_open) { onClickReceiveMessageToast(event) }
            show()
        }
    }
}
