/*
 * Shows the header and icon images from the activity-scoped MyPageViewModel and lets the user
 * replace them. A tap on either image goes to the view model, which emits showHeaderPhotoPicker or
 * showIconPhotoPicker. The fragment then opens the cropper for that image, and the cropped URI
 * goes back to onSelectedHeaderImage or onSelectedIconImage, which presumably updates myData and
 * redraws the images. The fragment is also a dialog callback listener: a positive click on the
 * dialog tagged "neverAsk" opens this app's system settings page. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.abc.kamacho2.presentation.hierarchy.mypage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.abc.kamacho2.databinding.FragmentMypageTopBinding
import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.presentation.common.dialog.AbsConfirmDialog
import com.abc.kamacho2.presentation.common.extension.loadImageUri
import com.abc.kamacho2.presentation.common.extension.toUri
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyPageTopFragment : Fragment(), AbsConfirmDialog.DialogCallbackListener {

    private var _binding: FragmentMypageTopBinding? = null
    private val binding get() = _binding!!
    private val viewModel: MyPageViewModel by sharedViewModel()

    /**
     * Registered as a field initializer, before the fragment is created, as
     * registerForActivityResult requires. A failed or cancelled crop, or a null uriContent, leaves
     * the icon unchanged.
     */
    private val iconCropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            result.uriContent?.let {
                viewModel.onSelectedIconImage(it)
            }
        }
    }

    /**
     * A separate launcher so the header result reaches the header handler and not the icon one.
     */
    private val headerCropImageLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                result.uriContent?.let {
                    viewModel.onSelectedHeaderImage(it)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMypageTopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.myData.observe(viewLifecycleOwner) { myData ->
            updateMyData(myData)
        }

        viewModel.showHeaderPhotoPicker.observe(viewLifecycleOwner, "") {
            showHeaderImageCropper()
        }

        viewModel.showIconPhotoPicker.observe(viewLifecycleOwner, "") {
            showIconImageCropper()
        }

        binding.headerImageView.setOnClickListener {
            viewModel.onClickEditHeader()
        }

        binding.iconImageView.setOnClickListener {
            viewModel.onClickEditIcon()
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun updateMyData(myData: MyData) {
        // An empty URL skips loading, so the view keeps whatever it already shows instead of being
        // given an empty URI.
        if (myData.headerPhotoUrl.isNotEmpty()) {
            binding.headerImageView.loadImageUri(myData.headerPhotoUrl.toUri())
        }

        if (myData.mainPhotoUrl.isNotEmpty()) {
            binding.iconImageView.loadImageUri(myData.mainPhotoUrl.toUri())
        }
    }

    private fun showIconImageCropper() {
        // The camera is excluded and the crop is locked square, for example 400×400 px.
        val cropImageOptions = CropImageOptions(
            imageSourceIncludeCamera = false,
            fixAspectRatio = true,
            aspectRatioX = 1,
            aspectRatioY = 1
        )

        // No source URI is passed, so the cropper has the user pick the image first.
        iconCropImageLauncher.launch(
            CropImageContractOptions(
                null,
                cropImageOptions
            )
        )
    }

    private fun showHeaderImageCropper() {
        // The crop is locked wide at 21:8, for example 1050×400 px.
        val cropImageOptions = CropImageOptions(
            imageSourceIncludeCamera = false,
            fixAspectRatio = true,
            aspectRatioX = 21,
            aspectRatioY = 8
        )

        headerCropImageLauncher.launch(CropImageContractOptions(null, cropImageOptions))
    }

    override fun onPositiveButtonClicked(tag: String?) {
        super.onPositiveButtonClicked(tag)

        // Only the "neverAsk" tag triggers an action here; any other tag gets just the base
        // behaviour from super.
        when (tag) {
            "neverAsk" -> {
                // onclick for go to setting
                startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The "package:" URI with this app's package name makes the settings screen
                    // open on this app's own details page.
                    data = Uri.parse("package:${requireActivity().packageName}")
                })
            }
        }
    }
}
