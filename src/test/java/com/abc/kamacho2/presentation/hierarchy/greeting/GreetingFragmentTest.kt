/*
 * Drives the Greeting tab of MainTabActivity end to end against rule.server. One test seeds
 * greetings from other users, then checks paging, pull-to-refresh, the stamina a greeting costs
 * (toast, alarm, analytics event), the server's refusal once stamina is spent, and the tweet edit
 * reached from the header. rows reads every item by binding each adapter position into a fresh
 * view holder, so it is not limited to laid-out rows. header idles the main looper before taking
 * the holder at position 0.
 */
package com.abc.kamacho2.presentation.hierarchy.greeting

import android.app.AlarmManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.abc.kamacho2.R
import com.abc.kamacho2.common.LocalNotificationReceiver
import com.abc.kamacho2.domain.usecase.mydata.GetStaminaUseCase
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabActivity
import com.abc.kamacho2.presentation.hierarchy.mypage.EditProfileTweetActivity
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.signup
import com.abc.kamacho2.testing.signupMe
import com.abc.kamacho2.testing.waitForStarted
import com.abc.kamacho2.testing.waitUntil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GreetingFragmentTest {
    @get:Rule
    val rule = StandInServerRule()

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun listPagesAndRefreshes_greetingSpendsStamina_refusedWhenSpent_tweetEdited() {
        // My token, used later to spend the rest of my stamina and to read my data back from the
        // server.
        val token = signupMe()
        // 22 greetings by others, newest first: C C B*10 A*10; a page holds 20
        mapOf("A" to 10, "B" to 10, "C" to 2).forEach { (name, count) ->
            val other = rule.signup(name).first
            // Each user greets count times, so C's two greetings are the newest.
            repeat(count) { rule.server.call("greeting", other) }
        }
        // The controller is kept so the activity can later be paused and resumed around the tweet
        // edit.
        val controller = Robolectric.buildActivity(MainTabActivity::class.java, MainTabActivity.createIntent(context)).setup()
        val activity = controller.get()
        // Looked up on each use rather than captured once, so every check reads the fragment and
        // list currently in the container.
        val fragment = { activity.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as GreetingFragment }
        val list = { fragment().requireView().findViewById<RecyclerView>(R.id.recyclerView) }

        // Twenty-one rows are the header plus the first page of 20 greetings.
        waitUntil { rows(list()).size == 21 }
        // The first page holds C's 2, B's 10 and 8 of A's 10 greetings.
        assertEquals(listOf("header:", "C", "C") + List(10) { "B" } + List(8) { "A" }, rows(list()))
        // scrolling to the end loads the next page
        list().scrollToPosition(20)
        // The next page adds A's remaining 2 greetings, giving 23 rows.
        waitUntil { rows(list()).size == 23 }
        assertEquals(listOf("A", "A"), rows(list()).takeLast(2))
        // pulling to refresh shows the first page again, with a new greeting on top
        rule.server.call("greeting", rule.signup("D").first)
        // The refresh listener is a private field of SwipeRefreshLayout, read by reflection to
        // start a refresh without a swipe gesture.
        val swipe = fragment().requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A refresh keeps only the first page, so the count drops back to 21 and D's greeting sits
        // right under the header.
        waitUntil { rows(list()).size == 21 && rows(list())[1] == "D" }

        // a greeting lowers the stamina, shows the toast, sets the stamina-full alarm, logs the event
        list().scrollToPosition(0)
        // The greeting button is in the header row.
        header(list()).findViewById<View>(R.id.greetingButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.greeting_toast_greeting_done) }
        assertEquals(9, GlobalContext.get().koin.get<GetStaminaUseCase>()().current)
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(LocalNotificationReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // The alarm fires 600 s after the greeting; the window allows up to 10 s of elapsed test
        // time.
        assertTrue(alarm.triggerAtMs - System.currentTimeMillis() in 590_000L..600_000L)
        // The alarm repeats once a day, 86,400,000 ms.
        assertEquals(24 * 3600_000L, alarm.intervalMs)
        FirebaseAnalytics.getInstance(context).events.last().let { (name, params) ->
            assertEquals("greeting", name)
            // The logged stamina matches the 9 read from GetStaminaUseCase.
            assertEquals(9, params!!.getInt("stamina"))
        }

        // with no stamina left the server's refusal shows in the error dialog
        repeat(9) { rule.server.call("greeting", token) }
        // Nine more greetings through the server with my token use up the 9 left, so this tap is
        // refused.
        header(list()).findViewById<View>(R.id.greetingButton).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        assertEquals("スタミナがありません。\n回復するまでお待ちください。", message.toString())

        // the header's comment button edits my tweet; back on the tab the header shows it
        header(list()).findViewById<View>(R.id.commentButton).performClick()
        // Pausing here lets the resume below bring the tab back as a return from the edit screen
        // would.
        controller.pause()
        // The started intent must target EditProfileTweetActivity before it is launched.
        val edit = launch(waitForStarted(activity).also {
            assertEquals(EditProfileTweetActivity::class.java.name, it.component!!.className)
        })
        edit.findViewById<EditText>(R.id.tweetEditText).setText("よろしく")
        edit.findViewById<View>(R.id.settingButton).performClick()
        waitUntil { edit.isFinishing }
        controller.resume()
        // After resuming, the header shows the new tweet.
        waitUntil { rows(list())[0] == "header:よろしく" }
        // The login response's mydata.tweet shows the edit reached the server, not only the
        // screen.
        assertEquals("よろしく", JsonParser.parseString(rule.server.call("login", token)).asJsonObject["mydata"].asJsonObject["tweet"].asString)
    }

    private fun header(list: RecyclerView): View {
        // Pending main-looper work runs first so position 0 is laid out; the non-null assertion
        // rests on that.
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** Each row as the list binds it: the header with my tweet, then each greeting's nickname. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView): List<String> {
        // The unchecked cast allows calling createViewHolder and bindViewHolder with a plain
        // ViewHolder.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val view = adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
            // Greeting rows have a nickname view; a row without one is taken as the header and
            // read from its comment view.
            view.findViewById<TextView>(R.id.nicknameTextView)?.text?.toString()
                ?: ("header:" + view.findViewById<TextView>(R.id.commentTextView).text)
        }
    }
}
