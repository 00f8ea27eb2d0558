/*
 * Reports whether at least two days have passed since a stored time.
 */
package com.abc.kamacho2.domain.model.review

import java.util.concurrent.TimeUnit

object Review {
    /**
     * lastTime must be epoch seconds, and the limit is 172800 seconds.
     */
    fun canShowReview(lastTime: Long) =
        (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - lastTime) >= 2 * 24 * 60 * 60
}
