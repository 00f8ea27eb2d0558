/*
 * Checks the tweet editor against R.integer.length_tweet: its counter shows the limit minus the
 * text length, turns red and disables the save button once the result is negative, and at the
 * limit a save closes the editor and updates my stored data.
 */
package com.abc.kamacho2.presentation.hierarchy.mypage

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.abc.kamacho2.R
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.koin
import com.abc.kamacho2.testing.launch
import com.abc.kamacho2.testing.signupMe
import com.abc.kamacho2.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditProfileTweetActivityTest {
    @get:Rule
    val rule = StandInServerRule()

    @Test
    fun countsDownToTheLimit_overItRedAndDisabled_atItSaves() {
        // The editor needs a logged-in user to load and save data.
        signupMe()
        val activity = launch(EditProfileTweetActivity.createIntent(RuntimeEnvironment.getApplication()))
        val limit = activity.resources.getInteger(R.integer.length_tweet)
        val edit = activity.findViewById<EditText>(R.id.tweetEditText)
        val count = activity.findViewById<TextView>(R.id.tweetCountTextView)
        val button = activity.findViewById<View>(R.id.settingButton)

        // Exactly at the limit, the counter reads 0 and saving stays allowed; one character more
        // gives -1.
        edit.setText("あ".repeat(limit))
        assertEquals("0", count.text.toString())
        assertTrue(button.isEnabled)
        edit.setText("あ".repeat(limit + 1))
        assertEquals("-1", count.text.toString())
        // The red colour is compared as a resolved colour int with the TextView's current colour.
        assertEquals(activity.getColor(R.color.text_red), count.currentTextColor)
        assertFalse(button.isEnabled)

        // the limit is in characters: emoji, two UTF-16 units each
        edit.setText("😀".repeat(limit))
        assertTrue(button.isEnabled)
        button.performClick()
        // The editor finishes only after the save succeeds, so waiting on isFinishing orders the
        // read below after the save.
        waitUntil { activity.isFinishing }
        // Reading the tweet back through the use case shows the full emoji string was stored
        // without being cut at a UTF-16 boundary.
        assertEquals("😀".repeat(limit), koin<GetMyDataUseCase>()().tweet)
    }
}
