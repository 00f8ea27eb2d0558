/*
 * Follows one scenario for another user, Hanako, set up only on the server with a tweet, 22
 * communities, a greeting and a message to me. Her icon on the Greeting tab and in my message box
 * each start a profile for her id, which tapIcon checks through the "UserId" extra. The profile
 * shows her name, tweet and six most recent communities, and its message button opens the chat.
 * "More" lists all her communities in pages, asking again for a page that failed, and a tapped
 * community opens its member list with its id.
 */
package com.abc.kamacho2.presentation.hierarchy.profile

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.hierarchy.community.CommunityMemberListActivity
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabActivity
import com.abc.kamacho2.presentation.hierarchy.message.MessageActivity
import com.abc.kamacho2.presentation.hierarchy.message.MessageBoxFragment
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.createCommunity
import com.abc.kamacho2.testing.koin
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.scrollToEndFailingOnce
import com.abc.kamacho2.testing.signup
import com.abc.kamacho2.testing.signupMe
import com.abc.kamacho2.testing.texts
import com.abc.kamacho2.testing.waitForStarted
import com.abc.kamacho2.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Another user's profile and the list of their communities, as a new user sees them. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @get:Rule
    val rule = StandInServerRule()

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun greetingOrBoxIconOpensTheProfile_itShowsTheUser_moreListsAllTheirCommunitiesByPages() {
        signupMe()
        val (token, id) = rule.signup("Hanako")
        rule.server.call("profile/edit/tweet", token, """{"tweet":"よろしく"}""")
        for (i in 1..22) rule.server.createCommunity(token, "c$i", 0)
        // The greeting and the message give her rows on the Greeting and Message tabs, which
        // tapIcon taps.
        rule.server.call("greeting", token)
        rule.server.call("message/send", token, """{"user_id":${koin<GetMyDataUseCase>()().userId},"message":"やあ","next_page_token":""}""")

        // her icon on the Greeting tab (the first shown), then on the Message tab
        val main = launch(MainTabActivity.createIntent(context))
        // tapIcon waits until the row at position is laid out, taps its icon, checks that the
        // started intent carries her id, and returns the intent so the caller can choose whether
        // to open it.
        fun tapIcon(position: Int): Intent {
            val list = main.findViewById<RecyclerView>(R.id.recyclerView)
            waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iconImageView).performClick()
            return waitForStarted(main).also { assertEquals(id, it.getIntExtra("UserId", 0)) }
        }
        // On the Greeting tab her row is at position 1; only the intent is checked here, and the
        // profile is not opened.
        tapIcon(1)
        main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(2).performClick()
        waitUntil { (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentLayout) is MessageBoxFragment }
        // Her box is the only one in my message box, so it sits at position 0.
        val profile = launch(tapIcon(0))
        // The message button becomes visible once the profile has loaded, so the text checks below
        // run on loaded data.
        waitUntil { profile.findViewById<View>(R.id.messageButton).visibility == View.VISIBLE }
        assertEquals("Hanako", profile.findViewById<TextView>(R.id.toolbarNameTextView).text.toString())
        assertEquals("Hanako", profile.findViewById<TextView>(R.id.nicknameTextView).text.toString())
        assertEquals("よろしく", profile.findViewById<TextView>(R.id.tweetTextView).text.toString())
        // the six she joined last
        val grid = profile.findViewById<RecyclerView>(R.id.recyclerView)
        // 22 down to 17 are the six she created, and so joined, last.
        waitUntil { grid.texts(R.id.titleTextView) == (22 downTo 17).map { "c$it" } }

        // the message button opens the chat with her (the chat itself: MessageActivityTest)
        profile.findViewById<View>(R.id.messageButton).performClick()
        assertEquals(MessageActivity::class.java.name, waitForStarted(profile).component!!.className)

        profile.findViewById<View>(R.id.moreButton).performClick()
        val list = launch(waitForStarted(profile))
        val all = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds 20 of the 22 communities, newest first.
        waitUntil { all.adapter!!.itemCount == 20 }
        assertEquals("c22", all.texts(R.id.titleTextView).first())
        // a page that fails to load is asked for again on the next scroll
        rule.scrollToEndFailingOnce(all)
        // Both remaining communities arrive after the failed page is asked for again, ending with
        // c1.
        waitUntil { all.adapter!!.itemCount == 22 && all.texts(R.id.titleTextView).last() == "c1" }

        // Position 21 is c1, the first community created, so its id is 1.
        all.findViewHolderForAdapterPosition(21)!!.itemView.performClick()
        val community = waitForStarted(list)
        assertEquals(CommunityMemberListActivity::class.java.name, community.component!!.className)
        assertEquals(1, community.getIntExtra("CommunityId", 0))
    }
}
