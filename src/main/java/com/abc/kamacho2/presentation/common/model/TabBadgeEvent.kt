/*
 * Pairs a bottom navigation tab with a badge value, and data class equality compares both.
 */
package com.abc.kamacho2.presentation.common.model

import com.abc.kamacho2.domain.model.maintab.TabBadge
import com.abc.kamacho2.presentation.common.view.BottomNavigationView

data class TabBadgeEvent(
    val tab: BottomNavigationView.Tab,
    val badge: TabBadge
)
