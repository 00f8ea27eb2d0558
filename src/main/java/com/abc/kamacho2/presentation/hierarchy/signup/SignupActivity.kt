/*
 * Runs the sign-up screen, where a user enters a nickname and a square icon. Every click and
 * nickname edit goes to SignupViewModel, and the activity only reacts to that view model's
 * LiveData: it navigates, shows errors, toasts and a progress dialog, and updates the button
 * state, the nickname count and the icon. Picking an icon is a round trip: the view model asks for
 * the picker, the activity launches the cropper, and the cropped URI goes back to the view model,
 * which later publishes the bitmap through iconBitmap.
 */
package com.abc.kamacho2.presentation.hierarchy.signup

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.abc.kamacho2.R
import com.abc.kamacho2.databinding.ActivitySignupBinding
import com.abc.kamacho2.presentation.common.dialog.AbsConfirmDialog
import com.abc.kamacho2.presentation.common.dialog.ProgressDialog
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabActivity
import com.abc.kamacho2.presentation.hierarchy.web.WebViewActivity
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing the dialog callback lets a confirm dialog tagged "neverAsk" send the user to this
 * app's settings page.
 */
class SignupActivity : AppCompatActivity(), AbsConfirmDialog.DialogCallbackListener {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SignupActivity::class.java)
        }
    }

    private val viewModel: SignupViewModel by viewModel()

    /**
     * Lazy, so inflation happens on first access in onCreate, when layoutInflater is available.
     */
    private val binding: ActivitySignupBinding by lazy {
        ActivitySignupBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. A failed crop, or one with no URI, is ignored, so the view model
     * receives only successful results.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            result.uriContent?.also { croppedUri ->
                viewModel.onSelectedImage(croppedUri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes before the observers and listeners, all of which reach views through binding.
        setContentView(binding.root)

        viewModel.goMainView.observe(this, "") {
            goMainView()
        }
        viewModel.goUserPolicyView.observe(this, "") {
            goUserPolicyView()
        }
        viewModel.goPrivacyPolicyView.observe(this, "") {
            goPrivacyPolicyView()
        }
        viewModel.showError.observe(this, "") {
            ErrorHandlerHelper(this).handleError(supportFragmentManager, it)
        }
        viewModel.showToast.observe(this, "") {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.showPhotoPicker.observe(this, "") {
            showImageCropper()
        }
        // The progress dialog is shown or dismissed through the fragment manager, driven only by
        // the loading flag.
        viewModel.isLoading.observe(this, NonNullObserver {
            if (it) {
                ProgressDialog.show(supportFragmentManager)
            } else {
                ProgressDialog.dismiss(supportFragmentManager)
            }
        })

        viewModel.isEnabledButton.observe(this, NonNullObserver {
            binding.signupButton.isEnabled = it
        })
        viewModel.nicknameCount.observe(this, NonNullObserver {
            showNicknameCount(it)
        })
        viewModel.iconBitmap.observe(this, NonNullObserver {
            showIcon(it)
        })

        // The watcher sends every edit, including deletions, to the view model so it can recompute
        // the count and the button state.
        binding.nicknameEditText.addTextChangedListener(NicknameTextWatcher())
        binding.iconImageView.setOnClickListener {
            viewModel.onClickIconEdit()
        }
        binding.signupButton.setOnClickListener {
            // The nickname is trimmed only here, so surrounding spaces never reach sign-up, while
            // the watcher still passes the untrimmed text.
            viewModel.onClickSignup(binding.nicknameEditText.text.toString().trim())
        }
        binding.userPolicyTextView.setOnClickListener {
            viewModel.onClickUserPolicy()
        }
        binding.privacyPolicyTextView.setOnClickListener {
            viewModel.onClickPrivacyPolicy()
        }
    }

    private fun showNicknameCount(count: Int) {
        binding.nicknameCountTextView.text = count.toString()

        // Negative counts are drawn red and zero or more in the hint colour. For example, -3 shows
        // as "-3" in red and 0 shows as "0" in the hint colour.
        if (count < 0) {
            binding.nicknameCountTextView.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_red
                )
            )
        } else {
            binding.nicknameCountTextView.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_black_hint
                )
            )
        }
    }

    private fun showIcon(icon: Bitmap) {
        binding.iconImageView.setImageBitmap(icon)
    }

    private fun showImageCropper() {
        // With no source URI and the camera excluded, the cropper lets the user choose an existing
        // image. The fixed 1:1 ratio then forces a square crop.
        cropImageLauncher.launch(
            CropImageContractOptions(
                uri = null,
                cropImageOptions = CropImageOptions(
                    imageSourceIncludeCamera = false,
                    aspectRatioX = 1,
                    aspectRatioY = 1,
                    fixAspectRatio = true
                )
            )
        )
    }

    override fun onPositiveButtonClicked(tag: String?) {
        // Only the "neverAsk" tag is handled, and any other tag is ignored. The intent opens this
        // package's app-details settings screen.
        if (tag == "neverAsk") {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.parse("package:$packageName")
            }
            startActivity(intent)
        }
    }

    private fun goMainView() {
        startActivity(MainTabActivity.createIntent(this))
        // Finishing removes the sign-up screen from the back stack, so Back from the main tabs
        // does not return here.
        finish()
    }

    private fun goUserPolicyView() {
        // The policy page opens in the in-app web view, with a title taken from the presentation
        // module's string resources.
        startActivity(
            WebViewActivity.createIntent(
                this,
                getString(com.abc.kamacho2.presentation.R.string.title_userpolicy),
                "https://docs.example/userpolicy.html"
            )
        )
    }

    private fun goPrivacyPolicyView() {
        startActivity(
            WebViewActivity.createIntent(
            this,
            getString(com.abc.kamacho2.presentation.R.string.title_privacypolicy),
            "https://docs.example/privacypolicy.html"
        )
        )
    }

    inner class NicknameTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, begin: Int, end: Int, after: Int) {
            // nop
        }

        override fun onTextChanged(s: CharSequence?, begin: Int, end: Int, count: Int) {
            viewModel.onNicknameTextChanged(s!!)
        }

        override fun afterTextChanged(s: Editable?) {
            // nop
        }
    }

}
