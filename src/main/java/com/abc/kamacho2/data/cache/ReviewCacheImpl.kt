/*
 * Backs the review state with the shared "kamacho" preferences file, one key per Key constant
 * name; an unset time reads as 0 and an unset flag as false, and each setter applies its edit
 * without waiting for disk.
 */
package com.abc.kamacho2.data.cache

import android.content.Context
import androidx.core.content.edit

class ReviewCacheImpl(context: Context) : ReviewCache {
    private val preferences = context.getSharedPreferences("kamacho", Context.MODE_PRIVATE)

    override var lastReviewTime: Long
        get() = preferences.getLong(Key.LastReviewTime.name, 0)
        set(value) = preferences.edit { putLong(Key.LastReviewTime.name, value) }

    override var finishedReview: Boolean
        get() = preferences.getBoolean(Key.FinishedReview.name, false)
        set(value) = preferences.edit { putBoolean(Key.FinishedReview.name, value) }

    private enum class Key {
        LastReviewTime,
        FinishedReview,
    }
}
