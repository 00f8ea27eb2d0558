package com.abc.kamacho2.presentation.hierarchy.message

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.abc.kamacho2.R
import com.abc.kamacho2.domain.model.gcm.GcmType
import com.abc.kamacho2.domain.model.page.LoadState
import com.abc.kamacho2.domain.usecase.greeting.GetGreetingListUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxListUseCase
import com.abc.kamacho2.presentation.common.model.GcmMessageEvent
import com.abc.kamacho2.presentation.hierarchy.profile.ProfileActivity
import com.abc.kamacho2.presentation.hierarchy.profile.ProfileViewModel
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.loginMe
import com.abc.kamacho2.testing.koin
import com.abc.kamacho2.testing.signup
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.waitForStarted
import com.abc.kamacho2.testing.waitUntil
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The chat screen against the server stand-in: I am "me", talking with "Hanako". */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    @get:Rule
    val rule = StandInServerRule()

    /**
     * Set in signUpBothAndLogIn before every test; the ids go into message payloads and push
     * events.
     */
    private lateinit var meToken: String
    private var meId = 0
    private lateinit var partnerToken: String
    private var partnerId = 0

    @Before
    fun signUpBothAndLogIn() {
        // a device creates it at start; here it is made on demand
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // loginMe gives my token and user id as a pair.
        rule.loginMe().let { (token, id) -> meToken = token; meId = id }
        rule.signup("Hanako").let { (token, id) -> partnerToken = token; partnerId = id }
    }

    @Test
    fun greetingChat_showsTheGreeting_sendsAndRefusesOverLongText() {
        // Hanako's tweet is what the chat opened from her greeting shows as her first row.
        rule.server.call("profile/edit/tweet", partnerToken, """{"tweet":"よろしく"}""")
        rule.server.call("greeting", partnerToken)
        // The newest greeting, Hanako's, is the one the chat is opened from.
        val greeting = runBlocking { koin<GetGreetingListUseCase>()(LoadState.Refresh) }.first()
        val activity = launch(MessageActivity.createIntent(RuntimeEnvironment.getApplication(), greeting)) as MessageActivity
        val binding = activity.binding()
        // The counter counts down from this resource value.
        val limit = activity.resources.getInteger(R.integer.length_message)

        waitUntil { rows(activity) == listOf("Header:", "Partner:よろしく") }
        assertEquals("Hanako", binding.toolbarNameTextView.text.toString())
        assertEquals("$limit", binding.messageCountTextView.text.toString())

        binding.messageEditText.setText("こんにちは")
        // Five characters leave limit - 5.
        assertEquals("${limit - 5}", binding.messageCountTextView.text.toString())
        binding.sendButton.performClick()
        waitUntil { rows(activity) == listOf("Header:", "Partner:よろしく", "Me:こんにちは") }
        // After a successful send the field is emptied and the counter goes back to the full
        // limit.
        assertEquals("", binding.messageEditText.text.toString())
        assertEquals("$limit", binding.messageCountTextView.text.toString())

        // over the limit: shown in red and not sent
        binding.messageEditText.setText("あ".repeat(limit + 1))
        // One character over the limit shows -1.
        assertEquals("-1", binding.messageCountTextView.text.toString())
        assertEquals(activity.getColor(R.color.text_red), binding.messageCountTextView.currentTextColor)
        binding.sendButton.performClick()
        // Pending work runs first so any send would reach the server before the checks.
        idle()
        // Box 1 still holds only the one message sent above, and the list still has 3 rows.
        assertEquals(1, boxMessages(1).size())
        assertEquals(3, rows(activity).size)

        // Back hands the box the greeting reply created
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // parseResult reads the box id from the result, here box 1, created by the reply.
        assertEquals(1, MessageActivity.parseResult(shadowOf(activity).resultIntent))
    }

    @Test
    fun messageBoxChat_showsBothSides_blockAndReportReachTheServer() {
        // Hanako's message to my id creates box 1, which my reply then uses.
        rule.server.call("message/send", partnerToken, """{"user_id":$meId,"message":"やあ","next_page_token":""}""")
        rule.server.call("message/send", meToken, """{"message_box_id":1,"message":"どうも","next_page_token":""}""")
        // The box list's first entry is the one with Hanako.
        val box = runBlocking { koin<GetMessageBoxListUseCase>()() }.messageBoxList.first()
        val activity = launch(MessageActivity.createIntent(RuntimeEnvironment.getApplication(), box)) as MessageActivity

        waitUntil { rows(activity) == listOf("Header:", "Partner:やあ", "Me:どうも") }
        assertEquals("Hanako", activity.binding().toolbarNameTextView.text.toString())

        // the toasts follow the server's answer to block/{id} and report/{id}
        shadowOf(activity).clickMenuItem(R.id.blockButton)
        // Each action asks for confirmation in a dialog tagged by its name.
        confirm(activity, "block", "Hanakoさんをブロックしますか？")
        waitUntil { ShadowToast.getTextOfLatestToast() == "ブロックしました" }
        shadowOf(activity).clickMenuItem(R.id.reportButton)
        confirm(activity, "report", "Hanakoさんを通報しますか？")
        waitUntil { ShadowToast.getTextOfLatestToast() == "通報しました" }

        // a message from someone else shows the receive toast; one from the partner is fetched
        EventBus.getDefault().post(GcmMessageEvent(GcmType.Message, partnerId + 1, "", "別の人から"))
        // The text of a push from another user is found by a recursive search of the root layout's
        // text views.
        waitUntil { activity.binding().rootLayout.findText("別の人から") }
        // The message is stored on the server first, so the fetch triggered by Hanako's push finds
        // it.
        rule.server.call("message/send", partnerToken, """{"message_box_id":1,"message":"元気？","next_page_token":""}""")
        EventBus.getDefault().post(GcmMessageEvent(GcmType.Message, partnerId, "", "元気？"))
        waitUntil { rows(activity).last() == "Partner:元気？" }
    }

    @Test
    fun profileChat_backHandsTheNewBoxIdToTheProfile() {
        val profile = launch(ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), partnerId)) as ProfileActivity
        val profileViewModel = ViewModelProvider(profile).get(ProfileViewModel::class.java)
        // Reading the profile keeps failing until it has loaded, so the wait lasts until a read
        // succeeds.
        waitUntil { runCatching { profileViewModel.profile.value }.isSuccess }
        profile.findViewById<android.view.View>(R.id.messageButton).performClick()
        // The message button starts the chat; its intent is kept to return the result to the
        // profile.
        val started = waitForStarted(profile)
        val activity = launch(started) as MessageActivity

        // A new chat with no messages shows only the header.
        waitUntil { rows(activity) == listOf("Header:") }
        assertEquals("Hanako", activity.binding().toolbarNameTextView.text.toString())
        activity.binding().messageEditText.setText("はじめまして")
        activity.binding().sendButton.performClick()
        waitUntil { rows(activity) == listOf("Header:", "Me:はじめまして") }

        // Home finishes the chat with a result, which is handed to the profile by hand with
        // receiveResult.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        shadowOf(profile).receiveResult(started, result.resultCode, result.resultIntent)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The sent message created box 1, whose id the profile now holds.
        assertEquals(1, profileViewModel.profile.value.messageBoxId)
        // The server stored the message as the first in box 1.
        assertEquals("はじめまして", boxMessages(1)[0].asJsonObject["message"].asString)
    }

    /** The messages of a box as the server holds them. */
    private fun boxMessages(boxId: Int) = JsonParser.parseString(
        rule.server.call("message", meToken, """{"message_box_id":$boxId,"next_page_token":""}""")
    ).asJsonObject["messages"].asJsonArray

    /**
     * Binds to the live root view, so each call reads the views the activity shows.
     */
    private fun MessageActivity.binding() =
        com.abc.kamacho2.databinding.ActivityMessageBinding.bind(findViewById(R.id.rootLayout))

    /** Each row of the list as its kind and text, e.g. "Me:hello". */
    private fun rows(activity: MessageActivity): List<String> {
        val recyclerView = activity.binding().recyclerView
        // Measuring and laying out on a very tall area creates a holder for every row; the
        // non-null assertion below rests on it.
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1080, 100_000)
        return (0 until recyclerView.adapter!!.itemCount).map { position ->
            val view = recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
            val kind = when (recyclerView.adapter!!.getItemViewType(position)) {
                R.layout.view_message_header_completed -> "Header"
                R.layout.view_message_me_completed -> "Me"
                R.layout.view_message_partner_completed -> "Partner"
                else -> "Other"
            }
            // Rows without a message view, such as the header, give an empty text, e.g. "Header:".
            kind + ":" + (view.findViewById<TextView>(R.id.messageTextView)?.text ?: "")
        }
    }

    private fun confirm(activity: MessageActivity, tag: String, message: String) {
        // The dialog fragment is committed on the main looper, so it is run before the lookup.
        idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
        assertEquals(message, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Walks nested ViewGroups depth first and stops at the first TextView whose text matches
     * exactly.
     */
    private fun android.view.ViewGroup.findText(text: String): Boolean = (0 until childCount).any {
        when (val child = getChildAt(it)) {
            is TextView -> child.text.toString() == text
            is android.view.ViewGroup -> child.findText(text)
            else -> false
        }
    }

    /**
     * Runs all tasks queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
