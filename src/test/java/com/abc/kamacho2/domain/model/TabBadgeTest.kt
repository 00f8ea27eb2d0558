/*
 * Checks which status each TabBadge factory yields. Hiding and a count of "0" both give HIDE, the
 * badge-only factory gives SHOW_ONLY_BADGE, and a count of "3" gives SHOW.
 */
package com.abc.kamacho2.domain.model

import com.abc.kamacho2.domain.model.maintab.TabBadge
import org.junit.Assert.assertEquals
import org.junit.Test

class TabBadgeTest {

    @Test
    fun noCountOrZeroHidesABlankCountShowsOnlyTheBadgeAnyOtherShowsTheCount() {
        assertEquals(TabBadge.BadgeStatus.HIDE, TabBadge.createHideBadge().status)
        // A zero count is treated like no count at all.
        assertEquals(TabBadge.BadgeStatus.HIDE, TabBadge.createShowBadge("0").status)
        assertEquals(TabBadge.BadgeStatus.SHOW_ONLY_BADGE, TabBadge.createShowOnlyBadge().status)
        assertEquals(TabBadge.BadgeStatus.SHOW, TabBadge.createShowBadge("3").status)
    }
}
