/*
 * Checks two shared presentation pieces under Robolectric with a bare AppCompatActivity and
 * Application. TutorialDialog, given a list of drawable ids, must build a pager with one page per
 * id and close from its close button. The trimng bitmap extension must return a bitmap whose width
 * is the first argument and whose height follows the ratio given by the other two arguments,
 * whatever the source's orientation.
 */
package com.abc.kamacho2.presentation.common

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.dialog.TutorialDialog
import com.abc.kamacho2.presentation.common.extension.trimng
import com.abc.kamacho2.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedViewsTest {

    @Test
    fun tutorialDialogPagesItsImagesAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tutorial = TutorialDialog.newInstance(arrayListOf(R.drawable.common_icon_empty, R.drawable.common_icon_empty))
        tutorial.show(activity.supportFragmentManager, "tutorial")
        // show() commits the fragment later and the dialog stays null until it is created, so the
        // pager can only be read after waiting.
        waitUntil { tutorial.dialog?.isShowing == true }
        assertEquals(2, tutorial.dialog!!.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        tutorial.dialog!!.findViewById<View>(R.id.closeButton).performClick()
        // Dismissing can either clear the dialog or only hide it, so either state ends the wait.
        waitUntil { tutorial.dialog == null || !tutorial.dialog!!.isShowing }
    }

    @Test
    fun trimmingCutsTheRatioOutOfPortraitAndLandscapeBitmaps() {
        val portrait = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888).trimng(50, 1f, 1f)
        assertEquals(listOf(50, 50), listOf(portrait.width, portrait.height))
        // Width 30 at a 1:2 ratio gives a height of 30 × 2 / 1 = 60, taller than the 200×100
        // source's own ratio.
        val landscape = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).trimng(30, 1f, 2f)
        assertEquals(listOf(30, 60), listOf(landscape.width, landscape.height))
    }
}
