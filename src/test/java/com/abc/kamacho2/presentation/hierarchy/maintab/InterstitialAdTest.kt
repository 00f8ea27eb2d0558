/*
 * Checks when MainTabActivity shows the interstitial by reading and writing the last-show time, in
 * seconds, kept by AdCacheImpl. The test sets that time by hand before each pause/resume cycle, so
 * whether the stored value changes tells whether the resume showed the ad.
 */
package com.abc.kamacho2.presentation.hierarchy.maintab

import android.content.Context
import com.abc.kamacho2.data.cache.AdCacheImpl
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.loginMe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The interstitial on main-tab resume, as remote config (remote_config_defaults.xml: on, 600 s) allows. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {
    @get:Rule
    val rule = StandInServerRule()

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun shownOnResumeThenNotAgainUntilTheIntervalHasPassed() {
        rule.loginMe()
        val cache = AdCacheImpl(context)
        fun now() = System.currentTimeMillis() / 1000

        val start = now()
        val main = Robolectric.buildActivity(MainTabActivity::class.java, MainTabActivity.createIntent(context)).setup()
        // The first setup shows the ad and stores a time no earlier than the start.
        assertTrue(cache.lastInterstitialShowTime >= start)

        // one second back, so that a new show would be seen
        val earlier = cache.lastInterstitialShowTime - 1
        cache.lastInterstitialShowTime = earlier
        main.pause().resume()
        // One second after the last show is within 600 s, so the resume leaves the time untouched.
        assertEquals(earlier, cache.lastInterstitialShowTime)

        val again = now()
        // Exactly 600 s ago counts as elapsed, so the resume shows the ad and stores the current
        // time.
        cache.lastInterstitialShowTime = again - 600
        main.pause().resume()
        assertTrue(cache.lastInterstitialShowTime >= again)
    }
}
