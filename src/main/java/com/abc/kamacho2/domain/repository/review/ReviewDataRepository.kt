/*
 * Local review state: a finished marker with no method to unset it, and a mutable Long timestamp.
 */
package com.abc.kamacho2.domain.repository.review

interface ReviewDataRepository {

    /**
     * レビュー終了
     */
    fun finishReview()

    /**
     * レビュー済みか
     */
    fun finishedReview(): Boolean

    /**
     * 前回レビュー日時
     */
    var lastReviewTime: Long

}
