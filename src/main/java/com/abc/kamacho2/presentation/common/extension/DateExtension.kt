/*
 * Formats Dates as display text with SimpleDateFormat in the default locale and time zone. The
 * relative helpers compare against the current clock, so their output changes over time. Anything
 * within 24 hours, including future times, is shown as a time or as an elapsed count.
 */
package com.abc.kamacho2.presentation.common.extension

import java.text.SimpleDateFormat
import java.util.Date

fun Date.getString(): String = when {
    // A zero or negative epoch time is treated as unset and shown as placeholder text instead of a
    // date.
    time <= 0 -> "未設定"
    else -> {
        val sdf = SimpleDateFormat("yyyy年MM月dd日")
        sdf.format(this)
    }
}

val Date.timeText: String
    get() {
        val diff = System.currentTimeMillis() - this.time
        return when {
            (diff / 1000) < 60 * 60 * 24 -> {
                val fmt = SimpleDateFormat("HH:mm")
                fmt.format(this)
            }
            else -> {
                val fmt = SimpleDateFormat("MM/dd HH:mm")
                fmt.format(this)
            }
        }
    }

val Date.timeOnlyDaysText: String
    get() {
        val diff = System.currentTimeMillis() - this.time
        return when {
            (diff / 1000) < 60 * 60 * 24 -> {
                val fmt = SimpleDateFormat("HH:mm")
                fmt.format(this)
            }
            else -> {
                val fmt = SimpleDateFormat("MM/dd")
                fmt.format(this)
            }
        }
    }

val Date.daysText: String
    get() {
        val fmt = SimpleDateFormat("MM/dd")
        return fmt.format(this)
    }

fun Date.getElpasedTimeText(): String {
    val diff = (System.currentTimeMillis() - this.time) / 1000L
    return when {
        // Future times and the current instant both read as zero seconds ago.
        diff <= 0 -> "0秒前"
        diff < 60 -> "${diff}秒前"
        diff < 60 * 60 -> "${diff / 60}分前"
        // Integer division truncates: 3725 seconds gives 3725/60/60 = 1, so one hour ago.
        diff < 60 * 60 * 24 -> "${diff / 60 / 60}時間前"
        else -> {
            val fmt = SimpleDateFormat("MM/dd")
            fmt.format(this)
        }
    }
}
