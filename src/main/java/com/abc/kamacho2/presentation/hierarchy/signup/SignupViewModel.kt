/*
 * Backs the signup screen by turning user actions into one-shot events and observable state for
 * the view, and by running the signup request. Each nickname edit updates a remaining-character
 * count and the button state. A picked photo is checked, cropped, WebP-encoded and stored for
 * upload. A signup tap starts at most one coroutine at a time. The stored image bytes are shared
 * between onSelectedImage and signup, so the photo chosen before the tap is the one sent, or null
 * if none was picked.
 */
package com.abc.kamacho2.presentation.hierarchy.signup

import android.app.Application
import android.backport.webp.WebPFactory
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.abc.kamacho2.common.getBitmapOrNull
import com.abc.kamacho2.domain.model.session.SignupParam
import com.abc.kamacho2.domain.usecase.session.SignupUseCase
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.extension.isQrCode
import com.abc.kamacho2.presentation.common.extension.trimng
import com.abc.kamacho2.presentation.common.livedata.LateInitLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveData
import com.abc.kamacho2.presentation.common.livedata.NonNullLiveEvent
import com.abc.kamacho2.presentation.common.livedata.UnitLiveEvent
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignupViewModel(
    application: Application,
    private val signupUseCase: SignupUseCase,
) : AndroidViewModel(application) {

    /**
     * viewへのイベント通知系
     */
    val goMainView= UnitLiveEvent() // メイン画面へ
    val goUserPolicyView= UnitLiveEvent() // 利用規約
    val goPrivacyPolicyView= UnitLiveEvent() // プライバシーポリシー
    val showError=NonNullLiveEvent<Throwable>()
    val showToast=NonNullLiveEvent<Int>()
    val showPhotoPicker= UnitLiveEvent()

    /**
     * viewへの状態通知系
     */
    val isLoading= NonNullLiveData(false)
    val isEnabledButton=NonNullLiveData(false) // 登録ボタン
    /**
     * Starts at the full limit, because getCount of an empty string is the maximum minus zero.
     */
    val nicknameCount=NonNullLiveData(getCount(""))
    val iconBitmap=LateInitLiveData<Bitmap>()
    /**
     * Encoded WebP bytes of the last accepted icon; it stays null until an image passes
     * onSelectedImage, and a later pick overwrites it.
     */
    private var iconImageData:ByteArray?=null

    private var signupJob:Job?=null

    //----------------------------------------------------------------------------------------------
    // イベントメソッド
    //----------------------------------------------------------------------------------------------
    fun onClickIconEdit(){
        showPhotoPicker.call()
    }
    /**
     * Both guards drop the tap without any feedback; the length check uses the same code-point
     * rule as the on-screen counter.
     */
    fun onClickSignup(nickname:String){
        // Over the limit, counted in code points by getCount.
        if(getCount(nickname)<0){
            return
        }
        if(nickname.isEmpty()){return}

        // double touch 
        signupJob?.let { if(it.isActive){return} }
        // A new job is created only after the previous one is no longer active, so repeated taps
        // during a request are ignored.
        signupJob=viewModelScope.launch{
            signup(nickname)
        }
    }
    fun onClickUserPolicy(){
        goUserPolicyView.call()
    }
    fun onClickPrivacyPolicy(){
        goPrivacyPolicyView.call()
    }
    fun onNicknameTextChanged(s:CharSequence){
        // カウント更新
        val count=getCount(s.toString())
        nicknameCount.value=getCount(s.toString())

        // ボタン状態更新
        isEnabledButton.value=(count>=0&&!s.isBlank())
    }
    fun onSelectedImage(uri:Uri){
        // リサイズ圧縮
        val contentResolver=getApplication<Application>().contentResolver
        val bitmap=uri.getBitmapOrNull(contentResolver)?:return // nullなら何もしない
        if(bitmap.isQrCode()){ // 不適切な画像
            showToast.call(R.string.signup_toast_qrcode)
            return
        }

        // 切り抜き、圧縮して設定
        val output=ByteArrayOutputStream()
        val compressedBitmap=bitmap.trimng(
            width = 200,
            ratioHeight=1f,
            ratioWidth=1f,
        )
        compressedBitmap.compress(Bitmap.CompressFormat.WEBP,80,output)
        // These bytes, at quality 80, are what signup sends; the bitmap assigned below is used
        // only for display.
        iconImageData=WebPFactory.nativeEncodeBitmap(compressedBitmap,80)

        // 表示を更新
        iconBitmap.value=compressedBitmap
    }

    //----------------------------------------------------------------------------------------------
    // 内部メソッド
    //----------------------------------------------------------------------------------------------
    /**
     * サインアップ処理
     */
    private suspend fun signup(nickname:String){
        // Set on the main dispatcher before the thread switch; it is cleared at the end after both
        // success and error, because exceptions are caught.
        isLoading.value=true

        try {
            // The use case runs off the main thread, and iconImageData is read only when the
            // parameter is built here.
            withContext(Dispatchers.Default) {
                val param=SignupParam(
                    nickname=nickname,
                    image=iconImageData,
                )
                signupUseCase(param)
            }

            // メイン画面へ
            goMainView.call()
        }
        catch (e: Exception) {
            // エラー通知
            showError.call(e)
        }

        isLoading.value=false
    }

    /**
     * @note maxとの差をカウント。コードポイント単位で数える
     */
    private fun getCount(nickname:String):Int{
        val maxCount=getApplication<Application>().resources.getInteger(R.integer.length_nickname)
        // Counts code points, not UTF-16 chars: with a limit of 10, "ab😀" has length 4 but 3 code
        // points, leaving 7. Going over the limit gives a negative result.
        val nowCount=nickname.codePointCount(0,nickname.length)
        return maxCount-nowCount
    }
}
