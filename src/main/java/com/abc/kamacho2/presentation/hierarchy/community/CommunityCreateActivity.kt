/*
 * Hosts the community creation form as a thin view over CommunityCreateViewModel. User actions
 * such as tapping the icon, the category button or the create button, and typing a title, are
 * forwarded to the view model. Its LiveData streams drive everything shown: the progress dialog,
 * button state, title counter, category label, icon, toasts, errors and dialogs. The image cropper
 * and both confirmation dialogs report back here, and results are routed to the view model by
 * dialog tag. Creation goes through a confirm dialog whose positive button submits the trimmed
 * title.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.abc.kamacho2.Application
import com.abc.kamacho2.databinding.ActivityCommunityCreateBinding
import com.abc.kamacho2.domain.model.community.CommunityCategory
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.dialog.AbsConfirmDialog
import com.abc.kamacho2.presentation.common.dialog.CommonConfirmDialog
import com.abc.kamacho2.presentation.common.dialog.ProgressDialog
import com.abc.kamacho2.presentation.common.helper.ErrorHandlerHelper
import com.abc.kamacho2.presentation.common.livedata.NonNullObserver
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.JvmStatic

/**
 * Implements the dialog callback so both dialogs opened here report their button presses back to
 * this activity, told apart by the tag each was shown with.
 */
internal class CommunityCreateActivity : AppCompatActivity(),
    AbsConfirmDialog.DialogCallbackListener {

    private val viewModel: CommunityCreateViewModel by viewModel()
    private val binding by lazy { ActivityCommunityCreateBinding.inflate(layoutInflater) }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts;
     * cancelled or failed crops, and successes without a content URI, never reach the view model.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            result.uriContent?.let { viewModel.onSelectedImage(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        viewModel.goBackView.observe(this, "") { finish() }
        viewModel.showError.observe(this, "") {
            ErrorHandlerHelper(this).handleError(supportFragmentManager, it)
        }
        viewModel.showToast.observe(this, "") {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.showPhotoPicker.observe(this, "") { showImageCropper() }
        viewModel.showEditCategoryPicker.observe(this, "") { showEditCategoryPicker(it) }
        viewModel.showConfirmDialog.observe(this, "") { showConfirmDialog() }

        viewModel.isLoading.observe(this, NonNullObserver {
            if (it) ProgressDialog.show(supportFragmentManager)
            else ProgressDialog.dismiss(supportFragmentManager)
        })
        viewModel.isEnabledButton.observe(this, NonNullObserver {
            binding.createButton.isEnabled = it
        })
        viewModel.titleCount.observe(this, NonNullObserver { showTitleCount(it) })
        viewModel.category.observe(this, NonNullObserver { binding.categoryTextView.text = it.value })
        viewModel.iconBitmap.observe(this, NonNullObserver { showIcon(it) })

        binding.titleEditText.addTextChangedListener(TitleTextWatcher())

        // The toolbar must be installed before the next line, because supportActionBar is only
        // non-null once an action bar has been set.
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.iconImageView.setOnClickListener { viewModel.onClickIconEdit() }
        binding.categoryEditButton.setOnClickListener { viewModel.onClickCategoryEdit() }
        binding.createButton.setOnClickListener { viewModel.onClickCreate() }
    }

    override fun onResume() {
        super.onResume()
        // The Application transition timer is stopped while this screen is in the foreground and
        // restarted when it pauses.
        Application.stopActivityTransitionTimer()
    }

    override fun onPause() {
        super.onPause()
        Application.startActivityTransitionTimer()
    }

    @SuppressLint("SetTextI18n")
    private fun showTitleCount(count: Int) {
        binding.titleCountTextView.apply {
            text = count.toString()

            // A negative count such as -3 is shown as "-3" in red; zero and positive counts use
            // the hint color.
            val color = if (count < 0) com.abc.kamacho2.R.color.text_red else com.abc.kamacho2.R.color.text_black_hint
            setTextColor(ContextCompat.getColor(this@CommunityCreateActivity, color))
        }
    }

    private fun showIcon(icon: Bitmap) {
        binding.iconImageView.setImageBitmap(icon)
    }

    private fun showImageCropper() {
        val options = CropImageOptions(
            imageSourceIncludeCamera = false,
            fixAspectRatio = true,
            aspectRatioX = 1,
            aspectRatioY = 1,
        )
        // No source URI is passed, so the cropper first asks the user to choose an image; the
        // camera is excluded and the crop frame is fixed to a square.
        cropImageLauncher.launch(CropImageContractOptions(null, options))
    }

    private fun showEditCategoryPicker(selectedCategory: CommunityCategory) {
        CommonConfirmDialog.newInstance(
            title = getString(R.string.community_create_title_category),
            items = CommunityCategory.values().map { it.value }.toTypedArray(),
            itemSelected = selectedCategory.ordinal,
            positiveButtonText = getString(R.string.button_done),
            negativeButtonText = getString(R.string.button_cancel)
        ).apply {
            callbackListener = this@CommunityCreateActivity
        }.show(supportFragmentManager, "category")
    }

    private fun showConfirmDialog() {
        CommonConfirmDialog.newInstance(
            title = getString(R.string.community_create_dialog_title_confirm),
            message = getString(R.string.community_create_dialog_message_confirm),
            positiveButtonText = getString(R.string.community_dialog_button_create),
            negativeButtonText = getString(R.string.button_cancel)
        ).apply {
            callbackListener = this@CommunityCreateActivity
        }.show(supportFragmentManager, "create")
    }

    override fun onPositiveButtonClicked(tag: String?, position: Int) {
        super.onPositiveButtonClicked(tag, position)
        // Only the category dialog is handled in this overload, and the selected row index is
        // passed on unchanged.
        if (tag == "category") {
            viewModel.onSelectedDialogCategory(position)
        }
    }

    override fun onPositiveButtonClicked(tag: String?) {
        super.onPositiveButtonClicked(tag)
        // The create dialog submits the title with surrounding whitespace removed, so "  Club " is
        // sent as "Club"; a neverAsk tag opens this app's system settings page, and other tags do
        // nothing.
        if (tag == "create") {
            viewModel.onClickCreateDone(binding.titleEditText.text.toString().trim())
        } else if (tag == "neverAsk") {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.parse("package:$packageName")
            }
            startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context) =
            Intent(context, CommunityCreateActivity::class.java)

    }

    inner class TitleTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Every edit forwards the whole current text, not only the changed range.
            viewModel.onTitleTextChanged(s!!)
        }

        override fun afterTextChanged(s: Editable?) {}

    }

}
