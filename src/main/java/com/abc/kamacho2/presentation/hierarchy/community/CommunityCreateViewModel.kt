/*
 * Keeps the state of a community-creation form and turns View events into LiveData values and
 * one-shot events. Title edits, category picks and image picks each store their value and re-run
 * checkCreateButton, which enables the button only when the title fits the limit and isn't blank,
 * a known category is set and icon bytes exist. Create first asks for confirmation;
 * onClickCreateDone then re-validates and launches one coroutine that calls the use case and emits
 * goBackView or showError.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.app.Application
import android.backport.webp.WebPFactory
import android.graphics.Bitmap
import android.net.Uri

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.abc.kamacho2.R
import com.abc.kamacho2.common.getBitmapOrNull
import com.abc.kamacho2.domain.model.community.CommunityCategory
import com.abc.kamacho2.domain.model.community.CommunityCreateParam
import com.abc.kamacho2.domain.usecase.community.CreateCommunityUseCase
import com.abc.kamacho2.presentation.common.extension.isQrCode
import com.abc.kamacho2.presentation.common.extension.trimng
import com.abc.kamacho2.presentation.common.livedata.LateInitLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import com.abc.kamacho2.presentation.common.livedata.UnitLiveEvent

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommunityCreateViewModel(
    application: Application,
    private val createCommunityUseCase: CreateCommunityUseCase
) : AndroidViewModel(application) {

    val goBackView = UnitLiveEvent()
    val showError = NonNullLiveEvent<Throwable>()

    val showToast = NonNullLiveEvent<Int>()
    val showPhotoPicker = UnitLiveEvent()
    val showEditCategoryPicker = NonNullLiveEvent<CommunityCategory>()


    val showConfirmDialog = UnitLiveEvent()
    val isLoading = NonNullLiveData(false)
    val isEnabledButton = NonNullLiveData(false)
    /**
     * Holds the characters still allowed: the resource limit minus the title's code points. It
     * starts at the full limit and goes negative once the title is too long.
     */
    val titleCount = NonNullLiveData(getCount(""))

    val category = NonNullLiveData(CommunityCategory.Unknown)
    val iconBitmap = LateInitLiveData<Bitmap>()

    // MARK: Event (View>ViewModel)
    fun onClickIconEdit() {
        showPhotoPicker.call()
    }

    fun onClickCategoryEdit() {
        showEditCategoryPicker.call(category.value)
    }

    fun onSelectedDialogCategory(position: Int) {
        // The position indexes CommunityCategory.values() in declaration order, so a position
        // outside that array throws.
        category.value = CommunityCategory.values()[position]
        checkCreateButton()
    }

    fun onClickCreate() {
        showConfirmDialog.call()
    }

    fun onClickCreateDone(title: String) {
        // Validation
        if (getCount(title) < 0) return
        if (title.isEmpty()) return
        if (category.value == CommunityCategory.Unknown) return
        if (iconImageData == null) return

        // すでに実行中
        // Ignores repeated taps while a creation request is still running, so only one request is
        // sent at a time.
        if (createJob?.isActive == true) return

        // 作成処理ect
        createJob = viewModelScope.launch {
            val param = CommunityCreateParam(
                title,
                category.value.id,
                iconImageData!!
            )
            createCommunity(param)
        }
    }

    private var createJob: Job? = null

    fun onTitleTextChanged(s: CharSequence) {
        title = s.toString()
        titleCount.value = getCount(title)
        checkCreateButton()
    }

    fun onSelectedImage(uri: Uri) {
        // A URI that yields no bitmap is ignored without a message, and the previous icon is kept.
        val bitmap = uri.getBitmapOrNull(getApplication<Application>().contentResolver)
            ?: return
        if (bitmap.isQrCode()){
            // A QR-code image is rejected with a toast and leaves the current icon and button
            // state unchanged.
            showToast.call(com.abc.kamacho2.presentation.R.string.signup_toast_qrcode)
            return
        }
        val fileOutputStream = ByteArrayOutputStream()
        var trimmingBitmap = bitmap.trimng(400, 1.0f, 1.0f)
        trimmingBitmap.compress(Bitmap.CompressFormat.WEBP, 80, fileOutputStream)
        // The use case gets these WebP bytes, encoded at quality 80. iconBitmap shows the trimmed
        // bitmap they were encoded from.
        iconImageData = WebPFactory.nativeEncodeBitmap(trimmingBitmap, 80)
        iconBitmap.value = trimmingBitmap
        checkCreateButton()
    }

    internal var iconImageData: ByteArray? = null

    private var title = ""

    // MARK: BusinessLogic
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal suspend fun createCommunity(param: CommunityCreateParam) {
        // The catch takes any Exception, so a failing use case still clears isLoading. goBackView
        // fires only when the call returns normally.
        isLoading.value = true

        try {
            // コミュニティの作成
            createCommunityUseCase(param)
            goBackView.call()
        } catch (e: Exception) {
            showError.call(e)
        }

        isLoading.value = false
    }

    private fun checkCreateButton() {
        isEnabledButton.value = (getCount(title) >= 0)
                && title.isNotBlank()
                && category.value != CommunityCategory.Unknown
                && iconImageData != null
    }

    private fun getCount(text: String): Int {
        // Counts code points rather than UTF-16 units: "a😀" has length 3 but counts as 2.
        return getApplication<Application>().resources.getInteger(R.integer.length_community_name) -
                text.codePointCount(0, text.length)
    }
}
