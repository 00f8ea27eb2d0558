/*
 * Holds no review state of its own and passes everything through to the injected ReviewCache:
 * lastReviewTime reads and writes the cache field, and finishReview sets the flag that
 * finishedReview reports.
 */
package com.abc.kamacho2.data.repository.review

import com.abc.kamacho2.data.cache.ReviewCache
import com.abc.kamacho2.domain.repository.review.ReviewDataRepository

/**
 * レビューのデータリポジトリ(インターフェース)の実装
 */
internal class ReviewDataRepositoryImpl(
        private val reviewCache: ReviewCache
) : ReviewDataRepository {
    override var lastReviewTime: Long
        set(time) {
            reviewCache.lastReviewTime = time
        }
        get() {
            return reviewCache.lastReviewTime
        }

    override fun finishReview() {
        // This class can only set the flag to true and has no way to clear it.
        reviewCache.finishedReview = true
    }

    override fun finishedReview(): Boolean {
        return reviewCache.finishedReview
    }
}
