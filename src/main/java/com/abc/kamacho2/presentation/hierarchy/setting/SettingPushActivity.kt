/*
 * Runs the push-notification settings screen: two check boxes start from the view model's stored
 * flags, and the settings button sends their states to onClickSetting. The activity only reacts to
 * view-model events: success closes the screen, errors go to ErrorHandlerHelper, and the loading
 * flag shows or dismisses ProgressDialog. While started, it shows each GcmMessageEvent from the
 * default EventBus as a Snackbar.
 */
package com.abc.kamacho2.presentation.hierarchy.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.abc.kamacho2.Application
import com.abc.kamacho2.databinding.ActivitySettingPushBinding
import com.abc.kamacho2.presentation.common.dialog.ProgressDialog
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import com.abc.kamacho2.presentation.common.model.GcmMessageEvent
import com.google.android.material.snackbar.Snackbar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingPushActivity : AppCompatActivity() {
    private val viewModel: SettingPushViewModel by viewModel()
    private val binding: ActivitySettingPushBinding by lazy { ActivitySettingPushBinding.inflate(layoutInflater) }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, SettingPushActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The view model fires this only after the flags were saved without an exception, so a
        // successful save returns to the previous screen.
        viewModel.goBackView.observe(this, "") {
            finish()
        }
        viewModel.showError.observe(this, "") { throwable ->
            ErrorHandlerHelper(this).handleError(
                supportFragmentManager, throwable
            )
        }
        // Loading goes true before the request and false after it whether or not it failed, so
        // each show is followed by a dismiss.
        viewModel.isLoading.observe(this, NonNullObserver { isLoading ->
            if (isLoading) ProgressDialog.show(supportFragmentManager) else ProgressDialog.dismiss(
                supportFragmentManager
            )
        })
        viewModel.checkedGreeting.observe(this, NonNullObserver {
            binding.pushGreetingCheckBox.isChecked = it
        })
        viewModel.checkedMessage.observe(this, NonNullObserver {
            binding.pushMessageCheckBox.isChecked = it
        })

        setSupportActionBar(binding.toolbar)
        // Non-null because setSupportActionBar was just called; the up arrow is handled in
        // onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Further taps are ignored by the view model until its earlier request has finished.
        binding.settingButton.setOnClickListener {
            viewModel.onClickSetting(
                greeting = binding.pushGreetingCheckBox.isChecked,
                message = binding.pushMessageCheckBox.isChecked
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Stopped while this screen is in the foreground and restarted in onPause, keeping the two
        // calls paired.
        Application.stopActivityTransitionTimer()
    }

    override fun onPause() {
        super.onPause()
        Application.startActivityTransitionTimer()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop so events arrive only while started and the subscriber
        // is never registered twice, which EventBus rejects.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * MAIN delivery keeps the Snackbar call on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGcmMessageEvent(gcmMessageEvent: GcmMessageEvent) {
        Snackbar.make(findViewById(android.R.id.content), gcmMessageEvent.message, Snackbar.LENGTH_SHORT).show()
    }
}
