/*
 * Stores the last time an interstitial ad was shown.
 */
package com.abc.kamacho2.data.cache

interface AdCache {
    var lastInterstitialShowTime: Long
}
