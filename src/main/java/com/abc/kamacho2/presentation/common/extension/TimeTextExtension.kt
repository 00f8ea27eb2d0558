package com.abc.kamacho2.presentation.common.extension

import java.util.Date

/**
 * The function form of timeText (a function in DateExtension.kt would clash with its getter).
 */
fun Date.getTimeText(): String = timeText
