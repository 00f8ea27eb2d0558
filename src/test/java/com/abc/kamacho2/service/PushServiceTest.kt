package com.abc.kamacho2.service

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.abc.kamacho2.R
import com.abc.kamacho2.domain.repository.setting.SettingDataRepository
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxListFromDbUseCase
import com.abc.kamacho2.presentation.common.view.BottomNavigationView
import com.abc.kamacho2.presentation.hierarchy.greeting.GreetingFragment
import com.abc.kamacho2.presentation.hierarchy.message.MessageBoxFragment
import com.abc.kamacho2.presentation.hierarchy.splash.SplashActivity
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.signup
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.waitForStarted
import com.abc.kamacho2.testing.waitUntil
import com.abc.kamacho2.web.preference.TokenPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.android.material.R as MaterialR

/** Pushes as FCM delivers them: started on PushService with the data as extras. Hanako and Taro write to me. */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    @get:Rule
    val rule = StandInServerRule()

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var meToken: String
    private var meId = 0
    private lateinit var hanako: Pair<String, Int>
    private lateinit var taro: Pair<String, Int>

    @Before
    fun signUp() {
        rule.signup("me").let { (token, id) -> meToken = token; meId = id }
        hanako = rule.signup("Hanako")
        taro = rule.signup("Taro")
        TokenPreferences.AccessToken(context).set(meToken)
    }

    @Test
    fun inForeground_messagePushRefreshesBoxesBadgesAndShowsNoticeOpeningMessageTab() {
        send(hanako, "first")
        // Splash is launched first; once it starts its next activity, that intent is launched as
        // the main screen.
        val main = launch(waitForStarted(launch(SplashActivity.createIntent(context)))) as FragmentActivity
        // the boxes fetched at start: one unread
        waitUntil { badge(main) == "1" }

        send(taro, "second")
        // Type "0" with the sender's id is the message push, as the background test's Message tab
        // shows; icon_url is left empty here.
        push("type" to "0", "user_id" to "${taro.second}", "icon_url" to "", "message" to "second")
        assertEquals(0, notifications().activeNotifications.size)
        // The push makes the app fetch the boxes again; waiting for the DB use case to count 2
        // ensures the badge check below reads after that fetch.
        waitUntil { GlobalContext.get().koin.get<GetMessageBoxListFromDbUseCase>()().size == 2 }
        assertEquals("2", badge(main))
        // The in-app notice is a Material Snackbar showing the pushed text, and the current tab
        // stays on Greeting until its action is tapped.
        val notice = main.window.decorView.findViewById<View>(MaterialR.id.snackbar_text) as TextView
        assertEquals("second", notice.text.toString())
        assertEquals(GreetingFragment::class.java, tabFragment(main))

        main.window.decorView.findViewById<View>(MaterialR.id.snackbar_action).performClick()
        waitUntil { tabFragment(main) == MessageBoxFragment::class.java }
    }

    @Test
    fun inBackground_notificationOpensSplashThenTheTabOfThePush() {
        send(hanako, "hello")
        // No activity is running here, so both pushes take the background path and post
        // notifications.
        push("type" to "0", "user_id" to "${hanako.second}", "message" to "hello")
        push("type" to "1", "user_id" to "${taro.second}", "message" to "Taro greeted")

        // a message under its sender's id, greetings under one id; taken before a resume of the main tabs clears id 1
        val taps = listOf(hanako.second to MessageBoxFragment::class.java, 1 to GreetingFragment::class.java)
            .map { (id, tab) -> notifications().getNotification(id).contentIntent to tab }
        for ((tap, tab) in taps) {
            // Android 12 and later refuse a PendingIntent without a mutability flag
            assertNotEquals(0, shadowOf(tap).flags and (PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_MUTABLE))
            // savedIntent is the Intent the PendingIntent wraps; tapping must open SplashActivity,
            // whose next activity then shows the pushed tab.
            val splash = launch(shadowOf(tap).savedIntent)
            assertEquals(SplashActivity::class.java, splash.javaClass)
            val main = launch(waitForStarted(splash)) as FragmentActivity
            waitUntil { tabFragment(main) == tab }
        }
    }

    @Test
    fun newTokenIsSentForTheLoggedInUser() {
        // A new-token start as FCM sends it; the expected value is read back from the app's
        // SettingDataRepository rather than taken as the literal "new".
        Robolectric.buildService(PushService::class.java,
            Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "new")
        ).create().startCommand(0, 1)
        val token = runBlocking { GlobalContext.get().koin.get<SettingDataRepository>().getPushToken() }
        waitUntil { rule.server.pushToken(meToken) == token }
    }

    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent().apply { data.forEach { (key, value) -> putExtra(key, value) } }
        Robolectric.buildService(PushService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Posts from that user's token to me; text goes into the JSON unescaped, so it must hold no
     * quote or backslash.
     */
    private fun send(from: Pair<String, Int>, text: String) =
        rule.server.call("message/send", from.first, """{"user_id":$meId,"message":"$text"}""")

    private fun notifications() =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun tabFragment(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentLayout)?.javaClass

    /** The visible badge text on the Message tab, "" for none. */
    private fun badge(activity: Activity): String {
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Reads the tab view at the Message tab's ordinal, drops its first visible text and takes
        // the next one. Visible texts [t, "2"] give "2", and [t] alone gives "".
        return texts(bar.getChildAt(BottomNavigationView.Tab.Message.ordinal)).drop(1).firstOrNull() ?: ""
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view hides all its children too, so a GONE badge contributes no text.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
