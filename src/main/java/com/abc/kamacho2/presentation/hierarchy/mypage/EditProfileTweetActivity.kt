/*
 * Lets the user edit the profile tweet text by binding this screen to EditProfileTweetViewModel.
 * View model LiveData drives the views: the loaded tweet, the remaining count, the button's
 * enabled state and the progress dialog. Text changes and button taps flow back through
 * TweetTextWatcher and the click listener. The screen closes on the goBackView event or on the
 * toolbar's up arrow.
 */
package com.abc.kamacho2.presentation.hierarchy.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.abc.kamacho2.Application
import com.abc.kamacho2.R
import com.abc.kamacho2.databinding.ActivityEditProfileTweetBinding
import com.abc.kamacho2.presentation.common.dialog.ProgressDialog
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EditProfileTweetActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, EditProfileTweetActivity::class.java)
        }
    }

    private val viewModel: EditProfileTweetViewModel by lazy {
        getViewModel<EditProfileTweetViewModel>()
    }

    private val binding by lazy { ActivityEditProfileTweetBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.goBackView.observe(this, "") {
            finish()
        }

        viewModel.showError.observe(this, "") {
            ErrorHandlerHelper(this).handleError(supportFragmentManager, it)
        }

        // Shows the progress dialog while editProfile runs and dismisses it once that finishes,
        // whether the save succeeded or failed.
        viewModel.isLoading.observe(this, NonNullObserver {
            if (it) {
                ProgressDialog.show(supportFragmentManager)
            } else {
                ProgressDialog.dismiss(supportFragmentManager)
            }
        })

        viewModel.isEnabledButton.observe(this, NonNullObserver {
            binding.settingButton.isEnabled = it
        })

        viewModel.tweetCount.observe(this, NonNullObserver {
            showTweetCount(it)
        })

        // Writing the loaded tweet into the field fires TweetTextWatcher. The watcher is attached
        // before LiveData delivers on start, so the count and button state follow the loaded text.
        viewModel.tweet.observe(this, NonNullObserver {
            binding.tweetEditText.setText(it)
        })

        binding.tweetEditText.addTextChangedListener(TweetTextWatcher())
        binding.settingButton.setOnClickListener {
            // Sends the text trimmed of surrounding whitespace, so it can still match the stored
            // tweet when the field has extra spaces.
            viewModel.onClickSetting(binding.tweetEditText.text.toString().trim())
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()

        // The shared transition timer runs only while this screen is paused: resuming stops it and
        // pausing starts it again.
        Application.stopActivityTransitionTimer()
    }

    override fun onPause() {
        super.onPause()

        Application.startActivityTransitionTimer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showTweetCount(tweetCount: Int) {
        binding.tweetCountTextView.text = tweetCount.toString()

        // A count of -1 turns red, while 0 keeps the hint colour because a text that exactly fills
        // the limit is allowed.
        binding.tweetCountTextView.setTextColor(
            if (tweetCount < 0) ContextCompat.getColor(this, R.color.text_red)
            else ContextCompat.getColor(this, R.color.text_black_hint)
        )
    }

    inner class TweetTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.onTweetTextChanged(s!!)
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

}
