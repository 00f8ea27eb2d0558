/*
 * Opens the terms from the signup screen and the privacy policy from the main tab menu. Both go
 * through assertPage, which starts the page, checks its toolbar title and the URL its WebView
 * loaded, and closes it with Up.
 */
package com.abc.kamacho2.presentation.hierarchy.web

import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.abc.kamacho2.R
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabActivity
import com.abc.kamacho2.presentation.hierarchy.signup.SignupActivity
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.loginMe
import com.abc.kamacho2.testing.signup
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.waitForStarted
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The terms and the privacy policy, opened where the app offers them. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @get:Rule
    val rule = StandInServerRule()

    @Test
    fun termsFromSignup() {
        // Signup needs no intent extras, so the activity is built directly.
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        signup.findViewById<android.view.View>(R.id.userPolicyTextView).performClick()

        assertPage(waitForStarted(signup), "利用規約", "https://docs.example/userpolicy.html")
    }

    @Test
    fun privacyPolicyFromMainTabMenu() {
        // The main tabs load images through Picasso, whose provider has to exist first.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The main tabs need a logged-in user.
        rule.loginMe()
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        // The Robolectric shadow dispatches the menu item as if the user had picked it.
        shadowOf(main).clickMenuItem(R.id.privacyPolicyButton)

        assertPage(waitForStarted(main), "プライバシーポリシー", "https://www.app-site.example/privacypolicy.html")
    }

    /** The page shows [title] in its toolbar, loads [url], and Up closes it. */
    private fun assertPage(intent: Intent, title: String, url: String) {
        val page = launch(intent)
        assertEquals(title, page.findViewById<Toolbar>(R.id.toolbar).title.toString())
        // The shadow WebView records the last URL passed to it, so no page really loads.
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // android.R.id.home is the toolbar's Up button, which closes the page.
        shadowOf(page).clickMenuItem(android.R.id.home)
        assertTrue(page.isFinishing)
    }
}
