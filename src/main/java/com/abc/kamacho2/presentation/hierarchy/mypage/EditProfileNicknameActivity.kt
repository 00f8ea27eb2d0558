/*
 * Screen for editing the user's nickname that only renders state and forwards input, leaving every
 * decision to EditProfileNicknameViewModel. In onCreate it subscribes to the view model's events
 * and values, then attaches the text watcher and the button click. Each edit, including text set
 * from the nickname value, flows through the watcher into onNicknameTextChanged. That call feeds
 * back the remaining count and the button state. A click sends the trimmed text to onClickSetting,
 * whose result returns as goBackView, showError or isLoading.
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
import com.abc.kamacho2.databinding.ActivityEditProfileNicknameBinding
import com.abc.kamacho2.presentation.common.dialog.ProgressDialog
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EditProfileNicknameActivity : AppCompatActivity() {

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, EditProfileNicknameActivity::class.java)
        }
    }

    private val viewModel by lazy { getViewModel<EditProfileNicknameViewModel>() }

    private val binding by lazy { ActivityEditProfileNicknameBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each goBackView event closes the screen, both after a successful save and when the
        // nickname was not changed.
        viewModel.goBackView.observe(this, "") {
            finish()
        }

        viewModel.showError.observe(this, "") {
            ErrorHandlerHelper(this).handleError(supportFragmentManager, it)
        }

        // The progress dialog is shown and dismissed through the fragment manager, so a true must
        // be followed by a false to remove it.
        viewModel.isLoading.observe(this, NonNullObserver<Boolean> {
            if (it) {
                ProgressDialog.show(supportFragmentManager)
            } else {
                ProgressDialog.dismiss(supportFragmentManager)
            }
        })

        viewModel.isEnabledButton.observe(this, NonNullObserver<Boolean> {
            binding.settingButton.isEnabled = it
        })

        // The count is the number of characters still allowed, which goes negative once the text
        // is over the limit.
        viewModel.nicknameCount.observe(this, NonNullObserver<Int> {
            showNicknameCount(it)
        })

        // setText also fires NicknameTextWatcher once it is attached, which recomputes the count
        // and the button state from the new text.
        viewModel.nickname.observe(this, NonNullObserver<String> {
            binding.nicknameEditText.setText(it)
        })

        binding.nicknameEditText.addTextChangedListener(NicknameTextWatcher())

        // Only the click path trims the text, so the view model compares the trimmed nickname with
        // the stored one, while the watcher counts untrimmed text.
        binding.settingButton.setOnClickListener {
            viewModel.onClickSetting(
                    nickname = binding.nicknameEditText.text.toString().trim()
            )
        }

        // The toolbar must be set as the action bar first, otherwise supportActionBar would be
        // null at the next line.
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause: the timer started when this screen pauses is stopped when any screen
        // resumes.
        Application.stopActivityTransitionTimer()
    }

    override fun onPause() {
        super.onPause()
        Application.startActivityTransitionTimer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen directly without asking the view model.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows the remaining count and colours it red when negative, for example -2 when the text is
     * two characters over the limit, and hint black otherwise.
     */
    private fun showNicknameCount(
            nicknameCount: Int
    ) {
        binding.nicknameCountTextView.text = nicknameCount.toString()

        if (nicknameCount < 0) {
            binding.nicknameCountTextView.setTextColor(ContextCompat.getColor(this, R.color.text_red))
        } else {
            binding.nicknameCountTextView.setTextColor(ContextCompat.getColor(this, R.color.text_black_hint))
        }
    }

    inner class NicknameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Forwards every change to the view model, which recomputes both the count and whether
            // the button is enabled.
            viewModel.onNicknameTextChanged(s!!)
        }
    }
}
