/*
 * Function-style check of whether an interstitial ad may be shown now.
 */
package com.abc.kamacho2.domain.usecase.ad

interface ShouldShowInterstitialAdUseCase {

    operator fun invoke(): Boolean

}
