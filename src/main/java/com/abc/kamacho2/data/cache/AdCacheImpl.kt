/*
 * Keeps the interstitial timestamp in the app's default shared preferences under the Key
 * constant's name, reading 0 until it is first written.
 */
package com.abc.kamacho2.data.cache

import android.content.Context
import android.preference.PreferenceManager
import androidx.core.content.edit

class AdCacheImpl(context: Context) : AdCache {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    override var lastInterstitialShowTime: Long
        get() {
            return preferences.getLong(Key.LastInterstitialShowTime.name, 0)
        }
        set(value) {
            // The edit block applies without waiting for the disk write.
            preferences.edit { putLong(Key.LastInterstitialShowTime.name, value) }
        }

    private enum class Key {
        LastInterstitialShowTime
    }
}
