/*
 * Covers the MyPage tab for a new user. It checks that header and icon photos go through the
 * cropper and are uploaded and shown, that a QR code image is refused, that the nickname is edited
 * within its limit, and that the six most recently joined communities show, with "more" listing
 * them all. openMyPage keeps the ActivityController, so a test can pause and resume the tabs to
 * make them reload. shows reads the bitmap that Picasso placed, and native graphics mode gives
 * bitmaps real sizes to compare.
 */
package com.abc.kamacho2.presentation.hierarchy.mypage

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.abc.kamacho2.domain.usecase.community.JoinCommunityUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabActivity
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.answerCropper
import com.abc.kamacho2.testing.createCommunity
import com.abc.kamacho2.testing.koin
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.photo
import com.abc.kamacho2.testing.qrCode
import com.abc.kamacho2.testing.scrollToEnd
import com.abc.kamacho2.testing.signup
import com.abc.kamacho2.testing.signupMe
import com.abc.kamacho2.testing.texts
import com.abc.kamacho2.testing.waitForStarted
import com.abc.kamacho2.testing.waitUntil
import com.google.gson.JsonParser
import com.makeramen.roundedimageview.RoundedDrawable
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** My page in the main tabs: photos, nickname and my communities, for a new user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyPageJobsTest {
    @get:Rule
    val rule = StandInServerRule()

    private val context: Context = RuntimeEnvironment.getApplication()

    /** Opens the main tabs (kept resumable) on the MyPage tab. */
    private fun openMyPage() = Robolectric.buildActivity(MainTabActivity::class.java, MainTabActivity.createIntent(context)).also {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // a device creates it at start
        // setup drives the activity through create, start and resume.
        it.setup()
        // performClick returns true only once a click listener exists and has handled the click,
        // so waitUntil retries the click on the MyPage tab until the tab is ready.
        waitUntil { it.get().findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(0).performClick() }
        // The header view appears only once the MyPage fragment's view is attached.
        waitUntil { it.get().findViewById<View>(R.id.headerImageView) != null }
    }

    /** Whether [view] shows a picture of [width] x [height]. */
    private fun shows(view: ImageView, width: Int, height: Int): Boolean {
        SystemClock.sleep(50) // moves Robolectric's clock past Picasso's batching delay
        // Rounded images hold their bitmap inside a RoundedDrawable and plain ones in a
        // BitmapDrawable; any other drawable, such as an empty or placeholder one, counts as not
        // shown.
        val bitmap = when (val drawable = view.drawable) {
            is RoundedDrawable -> drawable.sourceBitmap
            is BitmapDrawable -> drawable.bitmap
            else -> null
        }
        // When there is no bitmap, the null width never equals width, so the result is false.
        return bitmap?.width == width && bitmap.height == height
    }

    @Test
    fun headerAndIconAreCroppedUploadedAndShown_aQrCodeIsRefused() {
        signupMe()
        val main = openMyPage().get()
        val header: ImageView = main.findViewById(R.id.headerImageView)
        val icon: ImageView = main.findViewById(R.id.iconImageView)

        header.performClick()
        answerCropper(main, photo(1050, 600))
        // The header ends at 420 x 160 from a 1050 x 600 photo, a different ratio, so this checks
        // the crop and scaling rather than the source size.
        waitUntil { shows(header, 420, 160) }
        icon.performClick()
        answerCropper(main, photo(300, 400))
        // A 300 x 400 photo shows as a 200 x 200 icon, so the icon is cropped square.
        waitUntil { shows(icon, 200, 200) }
        val myData = koin<GetMyDataUseCase>()()
        // Both URLs being set shows that both uploads reached my data.
        assertTrue(myData.headerPhotoUrl.isNotEmpty() && myData.mainPhotoUrl.isNotEmpty())

        icon.performClick()
        answerCropper(main, qrCode())
        // The refusal uses the same toast text as the signup screen.
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.signup_toast_qrcode) }
        // The URL is unchanged, so the refused image was never uploaded.
        assertEquals(myData.mainPhotoUrl, koin<GetMyDataUseCase>()().mainPhotoUrl)
    }

    @Test
    fun nicknameIsEditedWithinItsLimit_myCommunitiesShow_moreListsThemAll() {
        val me = signupMe()
        val (token, _) = rule.signup("Hanako")
        // The community ids 1 to 7 used below assume the server numbers communities from 1 in
        // creation order.
        for (i in 1..7) rule.server.createCommunity(token, "c$i", 0)
        // Joining in id order makes c7 the last joined.
        runBlocking { for (id in 1..7) koin<JoinCommunityUseCase>()(id) }
        val controller = openMyPage()
        val main = controller.get()

        // the app keeps the six I joined last; "more" asks the server for all of them
        waitUntil { main.findViewById<RecyclerView>(R.id.recyclerView).texts(R.id.titleTextView) == (7 downTo 2).map { "c$it" } }
        main.findViewById<View>(R.id.moreButton).performClick()
        // waitForStarted yields the intent the tab started, and launch opens it as its own
        // activity.
        val all = launch(waitForStarted(main)).findViewById<RecyclerView>(R.id.recyclerView)
        all.scrollToEnd()
        // lastOrNull keeps the check from throwing while the list is still empty.
        waitUntil { all.texts(R.id.titleTextView).lastOrNull() == "c1" }

        main.findViewById<View>(R.id.nicknameEditButton).performClick()
        val edit = launch(waitForStarted(main))
        val field = edit.findViewById<EditText>(R.id.nicknameEditText)
        val count = edit.findViewById<TextView>(R.id.nicknameCountTextView)
        val button = edit.findViewById<View>(R.id.settingButton)
        // The field opens with the current nickname.
        assertEquals("me", field.text.toString())
        // Eleven characters against a limit of ten, which the 0 shown for ten emoji confirms,
        // gives -1.
        field.setText("あ".repeat(11))
        assertEquals("-1", count.text.toString())
        assertFalse(button.isEnabled)
        // A nickname that is only a space stays disabled even though it is within the limit.
        field.setText(" ")
        assertFalse(button.isEnabled)
        val nickname = "😀".repeat(10) // the limit in characters, twice as many UTF-16 units
        field.setText(nickname)
        assertEquals("0", count.text.toString())
        assertTrue(button.isEnabled)
        button.performClick()
        waitUntil { edit.isFinishing }

        // Pausing and resuming makes the tab reload my data after the editor closes.
        controller.pause().resume()
        waitUntil { main.findViewById<TextView>(R.id.editNicknameTextView).text.toString() == nickname }
        // Logging in again with my token returns the server's copy, which shows the nickname was
        // saved there too.
        val session = JsonParser.parseString(rule.server.call("login", me)).asJsonObject
        assertEquals(nickname, session["mydata"].asJsonObject["nickname"].asString)
    }
}
