/*
 * Shows one community's screen. It reads the community id from the launch intent and builds the
 * view model with it. It then mirrors the view model's live data onto the view: header icon and
 * title, join or leave button, progress dialog, errors, toasts and navigation to a user's profile.
 * Button taps and app bar scroll offsets flow back into the view model, which decides through
 * isShowToolbar whether the collapsed toolbar's icon and name fade in or out.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.abc.kamacho2.Application
import com.abc.kamacho2.databinding.ActivityCommunityMemberBinding
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.presentation.common.dialog.AbsConfirmDialog
import com.abc.kamacho2.presentation.common.dialog.ProgressDialog
import com.abc.kamacho2.presentation.common.extension.StringKey
import com.abc.kamacho2.presentation.common.extension.initOverlayStatusBarSettings
import com.abc.kamacho2.presentation.common.extension.loadImageUri
import com.abc.kamacho2.presentation.common.extension.toUri
import com.abc.kamacho2.presentation.common.extension.value
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import com.abc.kamacho2.presentation.common.util.AnimatorUtils
import com.abc.kamacho2.presentation.hierarchy.profile.ProfileActivity
import com.google.android.material.appbar.AppBarLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class CommunityMemberListActivity : AppCompatActivity(), AbsConfirmDialog.DialogCallbackListener {

    companion object {
        private const val ANIMATION_DURATION = 200L

        @JvmStatic
        fun createIntent(context: Context, communityId: Int): Intent {
            val intent = Intent(context, CommunityMemberListActivity::class.java)
            intent.putExtra(Key.CommunityId.value, communityId)
            return intent
        }
    }

    private val binding: ActivityCommunityMemberBinding by lazy {
        ActivityCommunityMemberBinding.inflate(layoutInflater)
    }

    /**
     * Assigned at the start of onCreate, before any observer is registered. Reading it earlier
     * throws.
     */
    private lateinit var viewModel: CommunityMemberListViewModel

    private enum class Key : StringKey {
        CommunityId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = getViewModel {
            // A launch without the extra passes -1 to the view model as the community id.
            parametersOf(intent.getIntExtra(Key.CommunityId.value, -1))
        }

        initOverlayStatusBarSettings()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.community.observe(this, NonNullObserver<Community> { community ->
            updateCommunity(community)
        })
        viewModel.goProfileView.observe(this, "") { userId ->
            goProfileView(userId)
        }
        viewModel.isShowToolbar.observe(this, NonNullObserver<Boolean> { isShow ->
            if (isShow) showToolbar() else hideToolbar()
        })
        viewModel.isProgress.observe(this, NonNullObserver<Boolean> { isProgress ->
            if (isProgress) {
                ProgressDialog.show(supportFragmentManager)
            } else {
                ProgressDialog.dismiss(supportFragmentManager)
            }
        })
        viewModel.showError.observe(this, "") { errorType ->
            val errorHandlerHelper = ErrorHandlerHelper(this)
            errorHandlerHelper.handleError(
                    supportFragmentManager,
                    errorType
            )
        }
        viewModel.showToast.observe(this, "") { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

        // Taps do not touch the buttons themselves. The view model handles them, and the visible
        // button changes only when a new community value reaches updateCommunity.
        binding.joinButton.setOnClickListener {
            viewModel.onClickJoin()
        }
        binding.removeButton.setOnClickListener {
            viewModel.onClickRemove()
        }
        setSupportActionBar(binding.toolbar)

        // supportActionBar is non-null only after setSupportActionBar above, so these calls must
        // stay after it.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Forwards every offset change, including repeats while the layout is still.
        // startAlphaAnimation ignores repeated show or hide requests once the fade is done.
        binding.appbarLayout.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    viewModel.onAppBarLayoutOffsetChanged(appBarLayout, verticalOffset)
                }
        )
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause. The application timer is stopped while this screen is in front and
        // started again when it leaves.
        Application.stopActivityTransitionTimer()
    }

    override fun onPause() {
        super.onPause()
        Application.startActivityTransitionTimer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow enabled in onCreate reports android.R.id.home. Finishing returns to
        // whatever screen is below this one in the back stack.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateCommunity(commuinty: Community) {
        binding.run {
            toolbarIconImageView.loadImageUri(commuinty.imageUrl.toUri())
            toolbarNameTextView.text = commuinty.title

            // Exactly one of the two buttons is visible: remove for a joined community, join
            // otherwise.
            if(commuinty.joined) {
                joinButton.visibility = View.GONE
                removeButton.visibility = View.VISIBLE
            } else {
                joinButton.visibility = View.VISIBLE
                removeButton.visibility = View.GONE
            }
        }
    }

    private fun showToolbar() {
        binding.run {
            startAlphaAnimation(toolbarIconImageView, ANIMATION_DURATION, View.VISIBLE)
            startAlphaAnimation(toolbarNameTextView, ANIMATION_DURATION, View.VISIBLE)
        }
    }

    private fun hideToolbar() {
        binding.run {
            // Hiding uses INVISIBLE, so the icon and name keep their layout space in the toolbar.
            startAlphaAnimation(toolbarIconImageView, ANIMATION_DURATION, View.INVISIBLE)
            startAlphaAnimation(toolbarNameTextView, ANIMATION_DURATION, View.INVISIBLE)
        }
    }

    /**
     * The visibility argument only picks the fade direction; the view's own visibility is never
     * set. A view already at the target alpha returns early, so repeated requests do nothing. A
     * view caught mid-fade, for example at alpha 0.5, restarts from the full start value.
     */
    private fun startAlphaAnimation(view: View, duration: Long, visibility: Int) {
        if (visibility == View.VISIBLE && view.alpha == 1.0f) return
        if (visibility == View.INVISIBLE && view.alpha == 0.0f) return

        val animator: Animator = if (visibility == View.VISIBLE) {
            AnimatorUtils.of(view, AnimatorUtils.ofAlpha(0.0f, 1.0f)) // alpha 0 to 1
        } else {
            AnimatorUtils.of(view, AnimatorUtils.ofAlpha(1.0f, 0.0f)) // alpha 1 to 0
        }
        // ANIMATION_DURATION gives 200 ms per fade.
        animator.duration = duration
        animator.start()
    }

    private fun goProfileView(userId: Int) {
        startActivity(ProfileActivity.createIntent(this, userId))
    }
}
