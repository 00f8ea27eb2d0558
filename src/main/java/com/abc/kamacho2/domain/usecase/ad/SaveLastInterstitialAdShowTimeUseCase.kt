/*
 * Use case, invoked like a function, that records when an interstitial ad was displayed.
 */
package com.abc.kamacho2.domain.usecase.ad

interface SaveLastInterstitialAdShowTimeUseCase {

    /**
     * @param time 広告表示時間
     */
    operator fun invoke(time: Long)

}
