/*
 * Decides whether to show an interstitial by combining a remote-config switch with Ad's timing
 * rule, which is applied to the last stored show time.
 */
package com.abc.kamacho2.domain.usecase.ad

import com.abc.kamacho2.domain.model.ad.Ad
import com.abc.kamacho2.domain.model.remoteconfig.RemoteConfigValue
import com.abc.kamacho2.domain.repository.ad.AdDataRepository
import com.abc.kamacho2.domain.repository.remoteconfig.RemoteConfigApiRepository

class ShouldShowInterstitialAdUseCaseImpl(
    private val adDataRepository: AdDataRepository,
    private val remoteConfigApiRepository: RemoteConfigApiRepository,
) : ShouldShowInterstitialAdUseCase {

    /**
     * && short-circuits: when the ShowInterstitial flag is false, the stored time is never read
     * and the result is false whatever the timing rule would say.
     */
    override operator fun invoke(): Boolean =
        remoteConfigApiRepository.getBoolean(RemoteConfigValue.ShowInterstitial) &&
            Ad.canShowInterstitialAd(adDataRepository.lastInterstitialShowTime)

}
