/*
 * Signs up through SignupActivity with the rule's server. signUp enters a nickname, follows the
 * hand-off to the main tabs until the Greeting tab is shown, and then reads the new user from the
 * server. chooseIcon feeds an image through the cropper first, so that a photo gets uploaded with
 * the signup or a QR code gets refused with a toast. Native graphics mode gives the test bitmaps
 * real contents.
 */
package com.abc.kamacho2.presentation.hierarchy.signup

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.hierarchy.greeting.GreetingFragment
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabActivity
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.answerCropper
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.photo
import com.abc.kamacho2.testing.qrCode
import com.abc.kamacho2.testing.waitForStarted
import com.abc.kamacho2.testing.waitUntil
import com.abc.kamacho2.web.preference.TokenPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
        signup.findViewById<View>(R.id.iconImageView).performClick()
        answerCropper(signup, image)
        waitUntil { true } // runs what the result posted
    }

    /** Enters [nickname], taps the button and returns the user the server now has. */
    private fun signUp(signup: Activity, nickname: String): JsonObject {
        signup.findViewById<EditText>(R.id.nicknameEditText).setText(nickname)
        signup.findViewById<View>(R.id.signupButton).performClick()
        // Signup starts the main tabs instead of opening them itself, so the test opens the
        // started intent.
        val next = waitForStarted(signup)
        assertEquals(MainTabActivity::class.java.name, next.component!!.className)
        val main = launch(next) as FragmentActivity
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is GreetingFragment }
        // Reading with the token stored in TokenPreferences shows that signup saved it, and
        // profile/1 assumes that the new user is the server's first user.
        return JsonParser.parseString(rule.server.call("profile/1", TokenPreferences.AccessToken(context).get())).asJsonObject
    }

    @Test
    fun nicknameSignsUpAndOpensTheGreetingTab() {
        val nickname = "たろう" + "😀".repeat(7) // the limit of 10 characters, 17 UTF-16 units
        val user = signUp(launch(SignupActivity.createIntent(context)), nickname)
        assertEquals(nickname, user["nickname"].asString)
        // Without a chosen icon, no photo is sent and the URL stays empty.
        assertEquals("", user["main_photo_url"].asString)
    }

    @Test
    fun croppedIconIsSentWithTheSignup() {
        val signup = launch(SignupActivity.createIntent(context))
        chooseIcon(signup, photo(400, 400))
        // A chosen icon is uploaded with the signup, so the server holds a photo URL.
        assertNotEquals("", signUp(signup, "はなこ")["main_photo_url"].asString)
    }

    @Test
    fun qrCodeIconIsRefusedWithAToast() {
        val signup = launch(SignupActivity.createIntent(context))
        chooseIcon(signup, qrCode())
        // The toast is already shown once chooseIcon returns, because it runs what the cropper
        // result posted.
        assertEquals(context.getString(R.string.signup_toast_qrcode), ShadowToast.getTextOfLatestToast())
        // The refused image is not sent, so signup still goes through without a photo.
        assertEquals("", signUp(signup, "じろう")["main_photo_url"].asString)
    }
}
