/*
 * Drives the community screens end to end under Robolectric with native graphics, against the
 * server held by StandInServerRule. Users are signed up and communities created or joined through
 * rule.server, then the real activities are launched and their views clicked. Private helpers open
 * the Community tab, fetch a row of the tab's outer list by scrolling it into view, read the
 * titles in a row's inner list, and answer an AlertDialog-backed DialogFragment found by its tag.
 * Loads and fragment commits finish after the triggering call returns, so each step waits with
 * waitUntil before it reads a result.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.abc.kamacho2.domain.model.community.CommunityCategory
import com.abc.kamacho2.domain.usecase.community.JoinCommunityUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabActivity
import com.abc.kamacho2.presentation.hierarchy.profile.ProfileActivity
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.answerCropper
import com.abc.kamacho2.testing.createCommunity
import com.abc.kamacho2.testing.koin
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.photo
import com.abc.kamacho2.testing.scrollToEnd
import com.abc.kamacho2.testing.scrollToEndFailingOnce
import com.abc.kamacho2.testing.signup
import com.abc.kamacho2.testing.signupMe
import com.abc.kamacho2.testing.texts
import com.abc.kamacho2.testing.waitForStarted
import com.abc.kamacho2.testing.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The communities tab, creating a community and a community's members, for a new user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityJobsTest {
    @get:Rule
    val rule = StandInServerRule()

    private val context: Context = RuntimeEnvironment.getApplication()

    /** Opens the main tabs on the Community tab; gives its list. */
    private fun openCommunityTab(): Pair<Activity, RecyclerView> {
        val main = launch(MainTabActivity.createIntent(context)) as FragmentActivity
        // The fourth bottom-navigation item is the Community tab.
        main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(3).performClick()
        // The fragment swap is committed later; reading R.id.recyclerView before it lands could
        // find another tab's list.
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.fragmentLayout) is CommunityTabFragment }
        return main to main.findViewById(R.id.recyclerView)
    }

    /** The row at [position] of [list], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        // RecyclerView only creates holders for positions near the visible area, so the row is
        // scrolled to first and the non-null assertion below rests on the wait.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each row of the tab holds its own inner list, whose title texts this reads.
     */
    private fun titlesIn(row: View) = row.findViewById<RecyclerView>(R.id.recyclerView).texts(R.id.titleTextView)

    /** Answers the dialog [tag] of [activity] with its positive button, after picking [item] if given. */
    private fun answerDialog(activity: Activity, tag: String, item: Int? = null) {
        val manager = (activity as FragmentActivity).supportFragmentManager
        // findFragmentByTag gives null until the dialog fragment is committed, so the cast is
        // nullable while waiting.
        waitUntil { (manager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        val dialog = (manager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
        // getChildAt(item) takes the child at that index, which is the list item at that position
        // only while the list has not been scrolled.
        if (item != null) dialog.listView.performItemClick(dialog.listView.getChildAt(item), item, item.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting for the dismissal lets the caller see the dialog's effect on the next line.
        waitUntil { !dialog.isShowing }
    }

    @Test
    fun tabListsPopularNewRecommended_searchesByWord_categoryRowOpensItsPagedList() {
        signupMe()
        val (a, _) = rule.signup("A")
        val (b, _) = rule.signup("B")
        // Twenty-one Music communities, one more than the 20 a category page holds, so paging is
        // exercised at the end of this test.
        for (i in 1..21) rule.server.createCommunity(a, "Tea $i", CommunityCategory.Music.id)
        // Jazz is created last, so it heads the new row.
        val jazz = rule.server.createCommunity(b, "Jazz", CommunityCategory.Movie.id)
        // With its creator, A and then me joining, Jazz has three members while each Tea has one,
        // making it the most popular.
        rule.server.call("community/join/$jazz", a)
        runBlocking { koin<JoinCommunityUseCase>()(jazz) }
        val (main, list) = openCommunityTab()

        // popular: most members; new: the latest; recommended: most members among those I am not in
        waitUntil { titlesIn(row(list, 0)).firstOrNull() == "Jazz" }
        // The new row lists the latest community first.
        assertEquals("Jazz", titlesIn(row(list, 1)).first())
        assertEquals("Tea 1", titlesIn(row(list, 2)).first())
        assertFalse("Jazz" in titlesIn(row(list, 2)))
        row(list, 0).findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        // waitForStarted gives the intent of the next activity started from main, which must carry
        // the tapped community's id.
        assertEquals(jazz, waitForStarted(main).getIntExtra("CommunityId", 0))

        row(list, 3).findViewById<EditText>(R.id.searchEditText).setText("Tea 2")
        row(list, 3).findViewById<View>(R.id.searchButton).performClick()
        // "Tea 2" matches three of the 21 titles, listed newest first: Tea 21, Tea 20, then Tea 2.
        waitUntil { titlesIn(row(list, 3)) == listOf("Tea 21", "Tea 20", "Tea 2") }
        assertEquals(View.GONE, row(list, 3).findViewById<View>(R.id.notFoundTextView).visibility)
        row(list, 3).findViewById<EditText>(R.id.searchEditText).setText("Rock")
        row(list, 3).findViewById<View>(R.id.searchButton).performClick()
        // With no title matching, the inner list empties and the not-found text shows.
        waitUntil { titlesIn(row(list, 3)).isEmpty() }
        assertEquals(View.VISIBLE, row(list, 3).findViewById<View>(R.id.notFoundTextView).visibility)

        // the category rows follow the title row, in the categories' order
        row(list, 4 + CommunityCategory.Music.ordinal).performClick()
        // The started intent is launched as a real activity so its action bar and grid can be
        // checked.
        val category = launch(waitForStarted(main)) as AppCompatActivity
        assertEquals(CommunityCategory.Music.value, category.supportActionBar!!.title)
        val grid = category.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds 20 of the 21 Music communities.
        waitUntil { grid.adapter!!.itemCount == 20 }
        grid.scrollToEnd()
        // Scrolling to the end loads the 21st, the oldest, Tea 1, which lands last.
        waitUntil { grid.adapter!!.itemCount == 21 && grid.texts(R.id.titleTextView).last() == "Tea 1" }
    }

    @Test
    fun createIsEnabledWithIconCategoryAndTitle_confirmingCreatesItAmongMyCommunities() {
        signupMe()
        val (main, list) = openCommunityTab()
        // The create button sits in the last row of the tab's list.
        row(list, list.adapter!!.itemCount - 1).findViewById<View>(R.id.createButton).performClick()
        val create = launch(waitForStarted(main))
        val button = create.findViewById<View>(R.id.createButton)
        val title = create.findViewById<EditText>(R.id.titleEditText)
        val count = create.findViewById<TextView>(R.id.titleCountTextView)
        // The counter shows the characters left from 20, so "Jazz" leaves 16.
        assertEquals("20", count.text.toString())

        title.setText("Jazz")
        assertEquals("16", count.text.toString())
        assertFalse(button.isEnabled)
        create.findViewById<View>(R.id.iconImageView).performClick()
        // answerCropper feeds a 500×600 photo back to the screen; the icon counts as set once its
        // bitmap is 400 wide.
        answerCropper(create, photo(500, 600))
        waitUntil { (create.findViewById<ImageView>(R.id.iconImageView).drawable as? BitmapDrawable)?.bitmap?.width == 400 }
        // An icon and a title are not enough while no category is chosen.
        assertFalse(button.isEnabled)
        create.findViewById<View>(R.id.categoryEditButton).performClick()
        // The category is picked by its ordinal as the row index in the dialog's list.
        answerDialog(create, "category", CommunityCategory.Movie.ordinal)
        assertEquals(CommunityCategory.Movie.value, create.findViewById<TextView>(R.id.categoryTextView).text.toString())
        assertTrue(button.isEnabled)
        // Twenty-one characters put the counter at -1 and turn the button off.
        title.setText("あ".repeat(21))
        assertEquals("-1", count.text.toString())
        assertFalse(button.isEnabled)
        val jazz = "Jazz " + "🎷".repeat(10) // 15 characters, 25 UTF-16 units
        title.setText(jazz)
        // Accepted although its String length is 25, so the limit counts characters rather than
        // UTF-16 units.
        assertTrue(button.isEnabled)

        button.performClick()
        // Creating asks for a confirmation in the dialog tagged "create" before the screen
        // finishes.
        answerDialog(create, "create")
        waitUntil { create.isFinishing }
        val mine = koin<GetMyDataUseCase>()().communityList.single()
        // The creator counts as the first member, hence a member count of 1.
        assertEquals(listOf(jazz, CommunityCategory.Movie, 1), listOf(mine.title, mine.category, mine.memberCount))
        // A non-empty image URL shows the cropped icon was sent with the community.
        assertTrue(mine.imageUrl.isNotEmpty())
        // The first tab lists my communities, where the new one must be the only title.
        main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(0).performClick()
        waitUntil { main.findViewById<RecyclerView>(R.id.recyclerView).texts(R.id.titleTextView) == listOf(jazz) }
    }

    @Test
    fun membersPage_joinAndLeaveChangeButtonsCountAndMyCommunities_aMemberOpensTheirProfile() {
        signupMe()
        val (owner, _) = rule.signup("owner")
        // The owner counts as a member, so after 21 more joins the count is 22.
        val id = rule.server.createCommunity(owner, "Jazz", CommunityCategory.Music.id)
        // signup returns a pair whose first item is the token used to join.
        for (i in 1..21) rule.server.call("community/join/$id", rule.signup("m$i").first)
        val screen = launch(CommunityMemberListActivity.createIntent(context, id))
        fun text(view: Int) = screen.findViewById<TextView>(view).text.toString()
        fun visible(view: Int) = screen.findViewById<View>(view).visibility == View.VISIBLE
        val members = screen.findViewById<RecyclerView>(R.id.recyclerView)

        waitUntil { text(R.id.toolbarNameTextView) == "Jazz" }
        assertEquals("Jazz", text(R.id.titleTextView))
        assertEquals(context.getString(R.string.community_member_title_category, "音楽"), text(R.id.categoryTextView))
        assertEquals(context.getString(R.string.community_member_title_member_count, 22), text(R.id.memberCountTextView))
        // Members are listed newest first, so the last to join leads.
        assertEquals(listOf("m21", "m20", "m19"), members.texts(R.id.nicknameTextView).take(3))
        // Only the first page of 20 is loaded before scrolling.
        assertEquals(20, members.adapter!!.itemCount)
        // a page that fails to load is asked for again on the next scroll
        rule.scrollToEndFailingOnce(members)
        // All 22 members are loaded, with the owner, the earliest, last.
        waitUntil { members.adapter!!.itemCount == 22 && members.texts(R.id.nicknameTextView).last() == "owner" }
        assertTrue(visible(R.id.joinButton) && !visible(R.id.removeButton))

        screen.findViewById<View>(R.id.joinButton).performClick()
        waitUntil { visible(R.id.removeButton) && !visible(R.id.joinButton) }
        // Joining raises the count from 22 to 23 and adds the community to my data.
        assertEquals(context.getString(R.string.community_member_title_member_count, 23), text(R.id.memberCountTextView))
        assertEquals(listOf(id), koin<GetMyDataUseCase>()().communityList.map { it.id })
        members.scrollToPosition(0)
        waitUntil { members.texts(R.id.nicknameTextView).first() == "me" }

        screen.findViewById<View>(R.id.removeButton).performClick()
        waitUntil { visible(R.id.joinButton) && !visible(R.id.removeButton) }
        // Leaving brings the count back to 22 and empties my community list.
        assertEquals(context.getString(R.string.community_member_title_member_count, 22), text(R.id.memberCountTextView))
        assertEquals(emptyList<Int>(), koin<GetMyDataUseCase>()().communityList.map { it.id })
        waitUntil { members.texts(R.id.nicknameTextView).first() == "m21" }

        members.getChildAt(0).performClick()
        // Tapping a member starts ProfileActivity for that member, here m21.
        val profile = launch(waitForStarted(screen))
        assertEquals(ProfileActivity::class.java.name, profile.javaClass.name)
        waitUntil { profile.findViewById<TextView>(R.id.toolbarNameTextView).text.toString() == "m21" }
    }
}
