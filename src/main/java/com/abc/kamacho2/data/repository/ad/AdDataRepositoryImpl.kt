/*
 * Exposes the time an interstitial was last shown as a property that reads and writes straight
 * through to AdCache, keeping no state of its own.
 */
package com.abc.kamacho2.data.repository.ad

import com.abc.kamacho2.data.cache.AdCache
import com.abc.kamacho2.domain.repository.ad.AdDataRepository

class AdDataRepositoryImpl(private val adCache: AdCache) : AdDataRepository {
    override var lastInterstitialShowTime: Long
        get() {
            return adCache.lastInterstitialShowTime
        }
        set(time) {
            adCache.lastInterstitialShowTime = time
        }
}
