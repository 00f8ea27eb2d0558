/*
 * Persists one mutable timestamp that the interstitial-ad use cases both write and read.
 */
package com.abc.kamacho2.domain.repository.ad

interface AdDataRepository {

    /**
     * 最後に広告を表示した時間
     */
    var lastInterstitialShowTime: Long

}
