/*
 * Runs one ordered scenario on the Message tab of the main tabs, with the rule's server in place
 * of the backend. First, a box fetched before launch appears from the store. Then a refresh adds a
 * box from the server, and a long press with confirmation deletes a box both there and on the
 * server. Last, the stamina bar leads to the Greeting tab until a greeting is sent. Each step
 * depends on the server and app state the previous one left. The rows and badge helpers read what
 * the adapter binds and what the bottom bar shows, so the asserts check what a user would see.
 */
package com.abc.kamacho2.presentation.hierarchy.message

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.abc.kamacho2.R
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxListUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.presentation.hierarchy.greeting.GreetingFragment
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabActivity
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.signup
import com.abc.kamacho2.testing.signupMe
import com.abc.kamacho2.testing.waitUntil
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessageBoxFragmentTest {
    @get:Rule
    val rule = StandInServerRule()

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun listsStoreThenServer_newBoxesUnread_longPressDeletes_staminaBarOpensGreetingUntilAGreeting() {
        // The returned value serves as my access token when the test later queries the server
        // directly.
        val token = signupMe()
        // My user id comes from the app's own data, so the messages other users send are addressed
        // to the logged-in user.
        val me = GlobalContext.get().koin.get<GetMyDataUseCase>()().userId
        // Each call signs up a fresh user named by from and sends text to me as that user; text
        // goes into the JSON unescaped, so it must not contain quotes.
        val send = { from: String, text: String ->
            rule.server.call("message/send", rule.signup(from).first, """{"user_id":$me,"message":"$text","next_page_token":""}""")
        }
        // fetched by an earlier run: in the store, and behind the cursor the server continues from
        send("Hanako", "やあ")
        // The use case suspends, hence runBlocking; it must run before the activity starts so that
        // the fragment's first load finds the box already stored.
        runBlocking { GlobalContext.get().koin.get<GetMessageBoxListUseCase>()() }
        val activity = launch(MainTabActivity.createIntent(context)) as MainTabActivity
        val bar = activity.findViewById<ViewGroup>(R.id.bottomNavigation)
        // Child 2 of the bottom navigation is the Message tab; badge reads the same child.
        bar.getChildAt(2).performClick()
        // These are lambdas so that each use finds the fragment and list anew, since tab switches
        // replace the fragment and its view.
        val fragment = { activity.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as MessageBoxFragment }
        val list = { fragment().requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        // The box was never opened, so it is still marked new even though it came from the store.
        waitUntil { rows(list()) == listOf("Hanako:やあ:new") }

        // a refresh brings a new box from the server, unread like the first
        send("Jiro", "こんにちは")
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called as a swipe would call it.
        val swipe = fragment().requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Sorted because the order of the two boxes is not what is being checked.
        waitUntil { rows(list()).sorted() == listOf("Hanako:やあ:new", "Jiro:こんにちは:new") }
        // The badge counts unread boxes, and both are unread here.
        assertEquals("2", badge(bar))

        // long press and confirm deletes the box on the server and here
        shadowOf(Looper.getMainLooper()).idle()
        // The row is found through rows, so the test does not depend on list order;
        // findViewHolderForAdapterPosition needs a laid-out list, which is why the main looper is
        // idled first.
        list().findViewHolderForAdapterPosition(rows(list()).indexOf("Hanako:やあ:new"))!!.itemView.performLongClick()
        // The confirmation dialog is a fragment tagged "delete" that appears only after the long
        // press is handled.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("delete") != null }
        ((activity.supportFragmentManager.findFragmentByTag("delete") as DialogFragment).dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { rows(list()) == listOf("Jiro:こんにちは:new") }
        // Only Jiro's box is left, and it is still unread.
        assertEquals("1", badge(bar))
        // Reading the list straight from the server with my token shows that the delete reached
        // the server and not only the local list.
        val onServer = JsonParser.parseString(rule.server.call("message_box/list", token, """{"next_page_token":""}""")).asJsonObject
        assertEquals(listOf("Jiro"), onServer["messages"].asJsonArray.map { it.asJsonObject["user"].asJsonObject["nickname"].asString })

        // a new user's stamina is full: the bar shows and opens the Greeting tab
        val staminaBar = fragment().requireView().findViewById<View>(R.id.staminaMaxBarView)
        assertEquals(View.VISIBLE, staminaBar.visibility)
        staminaBar.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is GreetingFragment }
        // The toolbar title confirms the tab switched as the user sees it, not only the fragment.
        assertEquals(context.getString(R.string.tab_greeting), activity.findViewById<Toolbar>(R.id.toolbar).title)
        // after a greeting the stamina is no longer full: back on the Message tab the bar is gone
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) != null }
        // With the Greeting fragment in place, the activity-wide lookup finds the greeting list,
        // and its first row's button sends a greeting.
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.greetingButton).performClick()
        // The done toast marks the greeting as finished before the test returns to the Message
        // tab.
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.greeting_toast_greeting_done) }
        bar.getChildAt(2).performClick()
        // A safe cast is used because, until the switch completes, the fragment may still be the
        // Greeting one.
        waitUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as? MessageBoxFragment)?.view != null }
        assertEquals(View.GONE, fragment().requireView().findViewById<View>(R.id.staminaMaxBarView).visibility)
    }

    /**
     * The tab item's second child is read as the count TextView, so this helper depends on the
     * bottom bar's item layout.
     */
    private fun badge(bar: ViewGroup) = ((bar.getChildAt(2) as ViewGroup).getChildAt(1) as TextView).text.toString()

    /** Each row as the list binds it: the partner, the last message and "new" while unread. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView): List<String> {
        // The unchecked cast lets createViewHolder and bindViewHolder accept the adapter's own
        // holder type.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val view = adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
            // A row reads, for example, "Hanako:やあ:new" while unread and "Hanako:やあ" once read.
            listOf(R.id.nicknameTextView, R.id.messageTextView).joinToString(":") { view.findViewById<TextView>(it).text } +
                if (view.findViewById<View>(R.id.newView).visibility == View.VISIBLE) ":new" else ""
        }
    }
}
