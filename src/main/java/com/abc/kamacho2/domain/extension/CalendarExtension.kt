/*
 * Small date-arithmetic helpers: the Int extensions wrap a count in a ComparableTime unit, and
 * plus/minus apply that unit to a copy of a Calendar, so now() - 3.dayOfMonth() leaves the
 * original untouched.
 */
package com.abc.kamacho2.domain.extension

import java.util.Calendar

fun Int.year(): ComparableTime.Year {
    return ComparableTime.Year(this)
}

fun Int.month(): ComparableTime.Month {
    return ComparableTime.Month(this)
}

fun Int.dayOfMonth(): ComparableTime.DayOfMonth {
    return ComparableTime.DayOfMonth(this)
}

fun Int.hour(): ComparableTime.Hour {
    return ComparableTime.Hour(this)
}

fun Int.minute(): ComparableTime.Minute {
    return ComparableTime.Minute(this)
}

fun Int.second(): ComparableTime.Second {
    return ComparableTime.Second(this)
}

fun Int.millisecond(): ComparableTime.Millisecond {
    return ComparableTime.Millisecond(this)
}

operator fun Calendar.plus(time: ComparableTime): Calendar {
    // The clone is needed because Calendar.add changes its receiver in place.
    val result = this.clone() as Calendar
    result.add(time.timeType, time.value)
    return result
}

operator fun Calendar.minus(time: ComparableTime): Calendar {
    val result = this.clone() as Calendar
    // Negating the amount reuses add; minus 2.hour() adds -2 to the HOUR field.
    result.add(time.timeType, -time.value)
    return result
}

fun now(): Calendar {
    return Calendar.getInstance()
}
