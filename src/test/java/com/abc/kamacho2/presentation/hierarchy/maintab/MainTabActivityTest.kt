/*
 * Drives MainTabActivity against rule.server in two flows. The first seeds an unread message, then
 * taps each bottom-navigation item and checks the fragment in the container, the toolbar title and
 * the Message tab's badge. The second withdraws through the menu and its confirmation dialog, then
 * checks that the account is gone on the server, that local data is cleared, and that the splash
 * screen leads to signup. assertTab compares the shown fragment's class and the toolbar title;
 * badge reads the text child of a tab item, giving an empty result when it is hidden.
 */
package com.abc.kamacho2.presentation.hierarchy.maintab

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.abc.kamacho2.R
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.presentation.hierarchy.community.CommunityTabFragment
import com.abc.kamacho2.presentation.hierarchy.greeting.GreetingFragment
import com.abc.kamacho2.presentation.hierarchy.message.MessageBoxFragment
import com.abc.kamacho2.presentation.hierarchy.mypage.MyPageFragment
import com.abc.kamacho2.presentation.hierarchy.signup.SignupActivity
import com.abc.kamacho2.presentation.hierarchy.splash.SplashActivity
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.signup
import com.abc.kamacho2.testing.signupMe
import com.abc.kamacho2.testing.waitForStarted
import com.abc.kamacho2.testing.waitUntil
import com.abc.kamacho2.web.preference.TokenPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabActivityTest {
    @get:Rule
    val rule = StandInServerRule()

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun tabsSwitchFragmentAndTitle_messageTabShowsUnreadCount() {
        signupMe()
        // My user id, needed as the recipient in the message payload.
        val me = GlobalContext.get().koin.get<GetMyDataUseCase>()().userId
        val (hanako, _) = rule.signup("Hanako")
        // Hanako's message to my id puts one unread message in my box.
        rule.server.call("message/send", hanako, """{"user_id":$me,"message":"やあ","next_page_token":""}""")
        val activity = launch(MainTabActivity.createIntent(context)) as MainTabActivity
        val bar = activity.findViewById<ViewGroup>(R.id.bottomNavigation)

        // opens on the Greeting tab; the box fetched on resume counts as unread
        waitUntil { badge(bar, 2) == "1" }
        // The activity opens on the Greeting tab.
        assertTab(activity, GreetingFragment::class.java, R.string.tab_greeting)
        // The pairs follow the bottom-navigation order, positions 0 to 3; Greeting is clicked
        // again at position 1 to check returning to the first tab.
        listOf(
            MyPageFragment::class.java to R.string.tab_mypage,
            GreetingFragment::class.java to R.string.tab_greeting,
            MessageBoxFragment::class.java to R.string.tab_message,
            CommunityTabFragment::class.java to R.string.tab_community
        ).forEachIndexed { position, (fragment, title) ->
            bar.getChildAt(position).performClick()
            // The fragment swap is committed later, so each check waits for the expected class.
            waitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentLayout)?.javaClass == fragment }
            assertTab(activity, fragment, title)
        }
        // Opening the Message tab leaves the badge at 1.
        assertEquals("1", badge(bar, 2))
    }

    @Test
    fun withdraw_confirmDeletesOnServer_clearsLocalData_splashThenOpensSignup() {
        val token = signupMe()
        val activity = launch(MainTabActivity.createIntent(context)) as MainTabActivity

        // The withdraw action is a menu item and asks for confirmation in the dialog tagged
        // "withdraw".
        shadowOf(activity).clickMenuItem(R.id.withdrawButton)
        waitUntil { activity.supportFragmentManager.findFragmentByTag("withdraw") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("withdraw") as DialogFragment).dialog as AlertDialog
        assertEquals(context.getString(R.string.withdraw_dialog_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Confirming finishes the main tabs and starts the splash screen.
        val splash = waitForStarted(activity)
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertTrue(activity.isFinishing)
        // Logging in with the old token fails once the account has been deleted on the server.
        assertTrue(runCatching { rule.server.call("login", token) }.isFailure)
        // The stored access token is cleared.
        assertEquals("", TokenPreferences.AccessToken(context).get())
        // With local data cleared, reading my data throws.
        assertTrue(runCatching { GlobalContext.get().koin.get<GetMyDataUseCase>()() }.isFailure)
        // Launching the splash screen then starts SignupActivity.
        assertEquals(SignupActivity::class.java.name, waitForStarted(launch(splash)).component!!.className)
    }

    private fun assertTab(activity: MainTabActivity, fragment: Class<*>, title: Int) {
        assertEquals(fragment, activity.supportFragmentManager.findFragmentById(R.id.fragmentLayout)!!.javaClass)
        assertEquals(context.getString(title), activity.findViewById<Toolbar>(R.id.toolbar).title)
    }

    /** The badge of the tab at [position]: the text over its corner, "" when hidden. */
    private fun badge(bar: ViewGroup, position: Int): String =
        ((bar.getChildAt(position) as ViewGroup).getChildAt(1) as TextView).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
}
