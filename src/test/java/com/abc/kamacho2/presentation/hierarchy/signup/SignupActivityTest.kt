package com.abc.kamacho2.presentation.hierarchy.signup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.hierarchy.greeting.GreetingFragment
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabActivity
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.waitForStarted
import com.abc.kamacho2.testing.waitUntil
import com.abc.kamacho2.web.preference.TokenPreferences
import com.canhub.cropper.CropImage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignupActivityTest {
    @get:Rule
    val rule = StandInServerRule()

    private val context: Context = RuntimeEnvironment.getApplication()

    /** A device has an ANDROID_ID (sent as the idfv); Robolectric starts without one. */
    @Before
    fun setAndroidId() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /** Taps the icon and answers the cropper with [image] as its cropped result. */
    private fun chooseIcon(signup: Activity, image: Bitmap) {
        val file = File(context.cacheDir, "cropped.png")
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        signup.findViewById<View>(R.id.iconImageView).performClick()
        waitUntil { shadowOf(signup).peekNextStartedActivityForResult() != null }
        val request = shadowOf(signup).nextStartedActivityForResult
        shadowOf(signup).nextStartedActivity // the cropper, which this answers instead
        val result = CropImage.ActivityResult(Uri.fromFile(file), Uri.fromFile(file), null, FloatArray(8), Rect(0, 0, 400, 400), 0, Rect(0, 0, 400, 400), 1)
        shadowOf(signup).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        waitUntil { true } // runs what the result posted
    }

    /** Enters [nickname], taps the button and returns the user the server now has. */
    private fun signUp(signup: Activity, nickname: String): JsonObject {
        signup.findViewById<EditText>(R.id.nicknameEditText).setText(nickname)
        signup.findViewById<View>(R.id.signupButton).performClick()
        val next = waitForStarted(signup)
        assertEquals(MainTabActivity::class.java.name, next.component!!.className)
        val main = launch(next) as FragmentActivity
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is GreetingFragment }
        return JsonParser.parseString(rule.server.call("profile/1", TokenPreferences.AccessToken(context).get())).asJsonObject
    }

    @Test
    fun nicknameSignsUpAndOpensTheGreetingTab() {
        val user = signUp(launch(SignupActivity.createIntent(context)), "たろう")
        assertEquals("たろう", user["nickname"].asString)
        assertEquals("", user["main_photo_url"].asString)
    }

    @Test
    fun croppedIconIsSentWithTheSignup() {
        val signup = launch(SignupActivity.createIntent(context))
        chooseIcon(signup, Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        assertNotEquals("", signUp(signup, "はなこ")["main_photo_url"].asString)
    }

    @Test
    fun qrCodeIconIsRefusedWithAToast() {
        val matrix = QRCodeWriter().encode("https://qr.example/", BarcodeFormat.QR_CODE, 300, 300)
        val qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) qr.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val signup = launch(SignupActivity.createIntent(context))
        chooseIcon(signup, qr)
        assertEquals(context.getString(R.string.signup_toast_qrcode), ShadowToast.getTextOfLatestToast())
        assertEquals("", signUp(signup, "じろう")["main_photo_url"].asString)
    }
}
