package com.abc.kamacho2.data.repository.ad

import com.abc.kamacho2.data.cache.AdCache
import com.abc.kamacho2.domain.repository.ad.AdDataRepository

/**
 * Passes the last interstitial show time straight to and from AdCache, unconverted.
 */
class AdDataRepositoryImpl(private val adCache: AdCache) : AdDataRepository {
    override fun getLastInterstitialShowTime(): Long {
        return adCache.lastInterstitialShowTime
    }

    override fun setLastInterstitialShowTime(time: Long) {
        adCache.lastInterstitialShowTime = time
    }
}
