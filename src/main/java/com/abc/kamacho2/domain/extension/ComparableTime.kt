/*
 * Pairs a java.util.Calendar field constant with an amount; each of the seven subclasses fixes the
 * field, so the Calendar plus/minus operators can pass timeType and value straight to
 * Calendar.add.
 */
package com.abc.kamacho2.domain.extension

import java.util.Calendar

sealed class ComparableTime(val timeType: Int, val value: Int) {
    class Year(value: Int) : ComparableTime(Calendar.YEAR, value)

    class Month(value: Int) : ComparableTime(Calendar.MONTH, value)

    class DayOfMonth(value: Int) : ComparableTime(Calendar.DAY_OF_MONTH, value)

    class Hour(value: Int) : ComparableTime(Calendar.HOUR, value)

    class Minute(value: Int) : ComparableTime(Calendar.MINUTE, value)

    class Second(value: Int) : ComparableTime(Calendar.SECOND, value)

    class Millisecond(value: Int) : ComparableTime(Calendar.MILLISECOND, value)
}
