/*
 * Works out a tab badge's display status once, at construction, from an optional count string. The
 * factory methods choose the input that gives each status.
 */
package com.abc.kamacho2.domain.model.maintab

import java.io.Serializable

/**
 * Mainタブのバッジクラス<br>
 */
class TabBadge(val badgeCount: String?) : Serializable {

    val status: BadgeStatus

    /**
     * バッジの表示タイプ
     */
    enum class BadgeStatus {
        HIDE, SHOW, SHOW_ONLY_BADGE
    }

    init {
        // Only null and the exact string "0" hide the badge. "00" is neither blank nor "0", so it
        // gives SHOW.
        status = if (badgeCount == null || badgeCount == "0") {
            BadgeStatus.HIDE
        } else {
            // badgeCount is non-null here, so isBlank is safe; createShowOnlyBadge passes " ".
            if (badgeCount.isBlank()) {
                BadgeStatus.SHOW_ONLY_BADGE
            } else {
                BadgeStatus.SHOW
            }
        }
    }

    companion object {
        /**
         * バッジを非表示にする
         */
        fun createHideBadge(): TabBadge {
            return TabBadge(null)
        }

        /**
         * バッジのみの表示にする
         */
        fun createShowOnlyBadge(): TabBadge {
            return TabBadge(" ")
        }

        /**
         * badgeCount付きバッジの表示にする
         */
        fun createShowBadge(badgeCount: String): TabBadge {
            // No check is made here, so passing "0" gives HIDE and a blank string gives
            // SHOW_ONLY_BADGE.
            return TabBadge(badgeCount)
        }
    }
}
