/*
 * Shows one user's profile. The user is identified by an integer id in the launching intent, and
 * Koin builds a ProfileViewModel with that id. The activity observes the view model's LiveData and
 * passes user input back to it: message-button clicks, app-bar scroll offsets and a successful
 * result from the message screen. The view model decides when to open the message screen and when
 * to show errors or toasts. It also decides whether the collapsed toolbar's icon and name are
 * shown, and the activity turns that into alpha fades.
 */
package com.abc.kamacho2.presentation.hierarchy.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.abc.kamacho2.Application
import com.abc.kamacho2.databinding.ActivityProfileBinding
import com.abc.kamacho2.domain.model.profile.Profile
import com.abc.kamacho2.presentation.common.dialog.AbsConfirmDialog
import com.abc.kamacho2.presentation.common.extension.IntKey
import com.abc.kamacho2.presentation.common.extension.StringKey
import com.abc.kamacho2.presentation.common.extension.initOverlayStatusBarSettings
import com.abc.kamacho2.presentation.common.extension.loadImageUri
import com.abc.kamacho2.presentation.common.extension.toUri
import com.abc.kamacho2.presentation.common.extension.value
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import com.abc.kamacho2.presentation.common.util.AnimatorUtils
import com.abc.kamacho2.presentation.hierarchy.message.MessageActivity
import com.google.android.material.appbar.AppBarLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ProfileActivity : AppCompatActivity(), AbsConfirmDialog.DialogCallbackListener {

    private enum class Key : StringKey {
        UserId
    }

    private enum class RequestKey : IntKey {
        Message,
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, userId: Int): Intent =
            Intent(context, ProfileActivity::class.java).apply {
                // onCreate reads this extra back with -1 as the default when it is absent.
                putExtra(Key.UserId.value, userId)
            }
    }

    private val binding by lazy { ActivityProfileBinding.inflate(layoutInflater) }
    private lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is resolved before super.onCreate and receives the user id as its
        // parameter. An intent launched without the extra yields -1.
        viewModel = getViewModel { parametersOf(intent.getIntExtra(Key.UserId.value, -1)) }
        initOverlayStatusBarSettings()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.profile.observe(this, NonNullObserver { profile -> updateProfile(profile) })
        viewModel.goMessageView.observe(this, "") {
            // The screen is opened for a result, so onActivityResult can hand the returned data
            // back to the view model.
            startActivityForResult(MessageActivity.createIntent(this, it), RequestKey.Message.value)
        }
        viewModel.isShowToolbar.observe(this, NonNullObserver { isShow ->
            if (isShow) {
                showToolbar()
            } else {
                hideToolbar()
            }
        })
        viewModel.showError.observe(this, "") {
            val helper = ErrorHandlerHelper(this)
            helper.handleError(supportFragmentManager, it)
        }
        viewModel.showToast.observe(this, "") {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        binding.messageButton.setOnClickListener {
            viewModel.onClickMessage()
        }

        setSupportActionBar(binding.toolbar)
        // setSupportActionBar has just installed the toolbar, so supportActionBar is non-null
        // here. The up arrow is handled in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Each scroll of the app bar reports its offset. The view model turns these offsets into
        // isShowToolbar changes.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbarLayout, verticalOffset ->
            viewModel.onAppBarLayoutOffsetChanged(appbarLayout, verticalOffset)
        })
    }

    override fun onResume() {
        super.onResume()
        Application.stopActivityTransitionTimer()
    }

    override fun onPause() {
        super.onPause()
        // The timer is started on pause and stopped on resume, so as far as this class is
        // concerned it runs only while this activity is not resumed.
        Application.startActivityTransitionTimer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and other request codes are ignored. On RESULT_OK, data may still be
        // null and is passed through as is.
        if (requestCode == RequestKey.Message.value && resultCode == AppCompatActivity.RESULT_OK) {
            viewModel.onGoMessageViewResult(data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow simply finishes this screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun updateProfile(profile: Profile) {
        binding.toolbarIconImageView.loadImageUri(profile.mainPhotoUrl.toUri())
        binding.toolbarNameTextView.text = profile.nickname

        // The content and the message button are set visible whenever a non-null profile is
        // delivered.
        binding.scrollView.visibility = View.VISIBLE
        binding.messageButton.visibility = View.VISIBLE
    }

    private fun showToolbar() {
        startAlphaAnimation(binding.toolbarIconImageView, 200, View.VISIBLE)
        startAlphaAnimation(binding.toolbarNameTextView, 200, View.VISIBLE)
    }

    private fun hideToolbar() {
        startAlphaAnimation(binding.toolbarIconImageView, 200, View.INVISIBLE)
        startAlphaAnimation(binding.toolbarNameTextView, 200, View.INVISIBLE)
    }

    /**
     * The visibility argument only picks the fade direction; the view's visibility property is
     * never changed, only its alpha. VISIBLE fades 0 to 1 unless alpha is already 1. INVISIBLE
     * fades 1 to 0 unless alpha is already 0. Any other value fades out without that check. So
     * repeated offset callbacks in the same state do not replay a fade that has finished.
     */
    private fun startAlphaAnimation(v: View, duration: Long, visibility: Int) {
        val alphaAnimation = if (visibility == View.VISIBLE) {
            if (v.alpha == 1f) return
            AnimatorUtils.of(v, AnimatorUtils.ofAlpha(0f, 1f))
        } else {
            if (visibility == View.INVISIBLE && v.alpha == 0f) return
            AnimatorUtils.of(v, AnimatorUtils.ofAlpha(1f, 0f))
        }
        alphaAnimation.duration = duration
        alphaAnimation.start()
    }
}
