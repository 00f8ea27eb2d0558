/*
 * Drives the my-page screen by holding profile data and one-shot events that the view observes,
 * and turning clicks into navigation, picker or dialog events. Picked images are read from a
 * content Uri, refused with a toast when isQrCode holds, cut with trimng to a per-kind width,
 * encoded and sent through EditProfileUseCase in a coroutine kept in editProfileJob. The header,
 * icon and age click handlers do nothing while that job is active. editCategory carries the header
 * or icon choice over to the later image callback, and each successful edit reloads myData.
 */
package com.abc.kamacho2.presentation.hierarchy.mypage

import android.app.Application
import android.backport.webp.WebPFactory
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.abc.kamacho2.common.getBitmapOrNull
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.ProfileEditParam
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.domain.usecase.profile.EditProfileUseCase
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.extension.isQrCode
import com.abc.kamacho2.presentation.common.extension.trimng
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import com.abc.kamacho2.presentation.common.livedata.UnitLiveEvent

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyPageViewModel(
    application: Application,
    private val editProfileUseCase: EditProfileUseCase,
    private val getMyDataUseCase: GetMyDataUseCase,
) : AndroidViewModel(application) {

    /**
     * Holds the running profile upload; header, icon and age clicks check isActive so a second
     * edit is not started from them while one is in flight.
     */
    private var editProfileJob: Job? = null

    val goEditNicknameView: UnitLiveEvent = UnitLiveEvent()
    val goEditTweetView: UnitLiveEvent = UnitLiveEvent()
    val goCommunityListView: NonNullLiveEvent<Int> = NonNullLiveEvent()
    val goCommunityView: NonNullLiveEvent<Int> = NonNullLiveEvent()

    val showHeaderPhotoPicker: UnitLiveEvent = UnitLiveEvent()
    val showIconPhotoPicker: UnitLiveEvent = UnitLiveEvent()
    val showEditAgeDialog: NonNullLiveEvent<Age> = NonNullLiveEvent()
    val showError: NonNullLiveEvent<Throwable> = NonNullLiveEvent()
    val showToast: NonNullLiveEvent<Int> = NonNullLiveEvent()

    val isLoading: NonNullLiveData<Boolean> = NonNullLiveData(false)
    /**
     * Filled synchronously at construction, so the view has non-null data before the first resume.
     */
    val myData: NonNullLiveData<MyData> = NonNullLiveData(getMyDataUseCase())

    /**
     * Set by the header and icon clicks and read when the upload coroutine builds its parameter,
     * so the most recent of those clicks decides which photo is updated.
     */
    private var editCategory = ProfileEditParam.Category.Unknown

    fun onResume() {
        loadMyData()
    }

    fun onCurrentTab() {
        loadMyData()
    }

    fun onClickEditHeader() {
        // Assigned before the busy check, so a click during an upload still changes the category
        // even though no picker opens.
        editCategory = ProfileEditParam.Category.HeaderPhoto
        if (editProfileJob?.isActive == true) return
        showHeaderPhotoPicker.call()
    }

    fun onClickEditIcon() {
        editCategory = ProfileEditParam.Category.MainPhoto
        if (editProfileJob?.isActive == true) return
        showIconPhotoPicker.call()
    }

    fun onClickEditNickname() {
        goEditNicknameView.call()
    }

    fun onClickEditTweet() {
        goEditTweetView.call()
    }

    fun onClickEditAge() {
        if (editProfileJob?.isActive == true) return
        // Seeds the dialog with the age currently held here, which reflects the last loadMyData
        // call.
        showEditAgeDialog.call(myData.value.age)
    }

    fun onClickCommunityList() {
        val userId = myData.value.userId
        goCommunityListView.call(userId)
    }

    fun onClickCommunity(community: Community) {
        goCommunityView.call(community.id)
    }

    fun onSelectedIconImage(uri: Uri) {
        // A Uri that yields no bitmap is dropped silently, with no toast or error event.
        val bitmap = uri.getBitmapOrNull(getApplication<Application>().contentResolver) ?: return
        if (bitmap.isQrCode()) {
            showToast.call(R.string.signup_toast_qrcode)
            return
        }
        onPhotoEditIcon(bitmap)
    }

    fun onSelectedHeaderImage(uri: Uri) {
        val bitmap = uri.getBitmapOrNull(getApplication<Application>().contentResolver) ?: return
        if (bitmap.isQrCode()) {
            showToast.call(R.string.signup_toast_qrcode)
            return
        }
        onPhotoEditHeader(bitmap)
    }

    private fun onPhotoEditHeader(bitmap: Bitmap) {
        // Header images go to trimng with width 420 and the ratio arguments 21 and 8, unlike the
        // square icon request below.
        val width = 420
        val stream = ByteArrayOutputStream()
        val trimmedBitmap = bitmap.trimng(width, 21f, 8f)
        trimmedBitmap.compress(Bitmap.CompressFormat.WEBP, 80, stream)
        // The coroutine reads editCategory when it runs, not when the image was picked.
        editProfileJob = viewModelScope.launch {
            val param = ProfileEditParam(
                category = editCategory,
                image = WebPFactory.nativeEncodeBitmap(trimmedBitmap, 80)
            )
            editProfile(param)
        }
    }

    private fun onPhotoEditIcon(bitmap: Bitmap) {
        // Icons use width 200 and the same value 1 for both ratio arguments.
        val width = 200
        val aspect = 1f
        val stream = ByteArrayOutputStream()
        val trimmedBitmap = bitmap.trimng(width, aspect, aspect)
        trimmedBitmap.compress(Bitmap.CompressFormat.WEBP, 80, stream)
        editProfileJob = viewModelScope.launch {
            val param = ProfileEditParam(
                category = editCategory,
                image = WebPFactory.nativeEncodeBitmap(trimmedBitmap, 80)
            )
            editProfile(param)
        }
    }

    /**
     * Raises the loading flag around the call; any Exception from the use case or the reload is
     * posted to showError, and isLoading is cleared afterwards in both cases.
     */
    private suspend fun editProfile(param: ProfileEditParam) {
        isLoading.value = true
        try {
            editProfileUseCase(param)
            // Reloads only after a successful edit, so the screen shows the updated profile.
            loadMyData()
        } catch (e: Exception) {
            showError.call(e)
        }
        isLoading.value = false
    }

    private fun loadMyData() {
        // Fetches synchronously on the calling thread; resume, tab selection and each successful
        // edit all come through here.
        myData.value = getMyDataUseCase()
    }
}
