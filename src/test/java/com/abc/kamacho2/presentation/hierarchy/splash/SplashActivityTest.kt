/*
 * Checks where the splash screen goes. Without a stored token it opens signup and finishes itself,
 * and with one it logs in and opens the main tabs. When the server is cut off, it shows a retry
 * layout and a network error dialog, and a retry after the rule reconnects logs in. storeToken
 * sets up the same token state as a previous run.
 */
package com.abc.kamacho2.presentation.hierarchy.splash

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabActivity
import com.abc.kamacho2.presentation.hierarchy.signup.SignupActivity
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.waitForStarted
import com.abc.kamacho2.testing.waitUntil
import com.abc.kamacho2.web.preference.TokenPreferences
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val rule = StandInServerRule()

    private val context: Context = RuntimeEnvironment.getApplication()

    /** Signs up on the server and stores the token, as a previous run of the app would have. */
    private fun storeToken() {
        // The call passes no token because signup is what creates one.
        val signup = JsonParser.parseString(rule.server.call("signup", json = """{"nickname":"たろう"}""")).asJsonObject
        TokenPreferences.AccessToken(context).set(signup["access_token"].asString)
    }

    @Test
    fun withoutTokenOpensSignup() {
        val splash = launch(SplashActivity.createIntent(context))
        assertEquals(SignupActivity::class.java.name, waitForStarted(splash).component!!.className)
        // The splash finishes when it hands off, so Back cannot return to it.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withStoredTokenOpensMainTabs() {
        storeToken()
        val splash = launch(SplashActivity.createIntent(context))
        assertEquals(MainTabActivity::class.java.name, waitForStarted(splash).component!!.className)
    }

    @Test
    fun unreachableServerShowsErrorAndRetryLogsInOnceReachable() {
        storeToken()
        // From here the rule's server is unreachable until reconnect is called.
        rule.cutOff()
        val splash = launch(SplashActivity.createIntent(context))
        val retry = splash.findViewById<View>(R.id.retryLayout)
        // The retry layout appears once the login attempt has failed.
        waitUntil { retry.visibility == View.VISIBLE }
        // The error dialog is the latest one shown, and its message view holds the network error
        // text.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.dialog_message_error_network),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        rule.reconnect()
        // The retry logs in again with the stored token, which now succeeds.
        retry.performClick()
        assertEquals(MainTabActivity::class.java.name, waitForStarted(splash).component!!.className)
    }
}
