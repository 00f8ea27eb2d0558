/*
 * Holds the last review time and whether the review is finished.
 */
package com.abc.kamacho2.data.cache

interface ReviewCache {
    var lastReviewTime: Long
    var finishedReview: Boolean
}
