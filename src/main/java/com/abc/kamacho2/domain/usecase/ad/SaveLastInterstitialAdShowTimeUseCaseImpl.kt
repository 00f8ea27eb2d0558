/*
 * Writes the given time straight into AdDataRepository, where ShouldShowInterstitialAdUseCaseImpl
 * later reads it.
 */
package com.abc.kamacho2.domain.usecase.ad

import com.abc.kamacho2.domain.repository.ad.AdDataRepository

class SaveLastInterstitialAdShowTimeUseCaseImpl(
    private val adDataRepository: AdDataRepository
) : SaveLastInterstitialAdShowTimeUseCase {

    override operator fun invoke(time: Long) {
        adDataRepository.lastInterstitialShowTime = time
    }

}
