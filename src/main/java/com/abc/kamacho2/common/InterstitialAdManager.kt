/*
 * Loads and shows two independent interstitial ads, a launch ad and an interval ad, each with its
 * own cached ad and in-flight flag. A load call is ignored while the same kind is still loading.
 * The load callback stores or clears the ad, resets the flag and notifies the optional listener. A
 * show call displays the cached ad if there is one and records the show time through the save use
 * case. On dismissal it sets Application.active back to true and drops the ad, so a new load is
 * needed before the next show.
 */
package com.abc.kamacho2.common

import android.app.Activity
import android.content.Context
import com.abc.kamacho2.Application
import com.abc.kamacho2.data.cache.AdCacheImpl
import com.abc.kamacho2.data.repository.ad.AdDataRepositoryImpl
import com.abc.kamacho2.domain.usecase.ad.SaveLastInterstitialAdShowTimeUseCaseImpl
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.concurrent.TimeUnit

object InterstitialAdManager {

    private var interstitialLaunch: InterstitialAd? = null
    private var interstitialInterval: InterstitialAd? = null
    /**
     * True from the start of a load until either callback fires; this keeps requests for the same
     * ad from overlapping.
     */
    private var loadingLaunch = false
    private var loadingInterval = false

    fun loadLaunchAd(context: Context, listener: InterstitialAdListener? = null) {
        if (loadingLaunch) return
        loadLaunch(context, listener)
    }

    fun loadIntervalAd(activity: Activity, listener: InterstitialAdListener? = null) {
        if (loadingInterval) return
        loadInterval(activity, listener)
    }

    private fun loadLaunch(context: Context, listener: InterstitialAdListener? = null) {
        // Mutes ad audio app-wide before every request.
        MobileAds.setAppMuted(true)

        val adId = "ca-app-pub-0000000000000000/0000000000"

        val adRequest = AdRequest.Builder().build()
        // Set before the asynchronous load begins, so a second loadLaunchAd made before a callback
        // arrives returns early.
        loadingLaunch = true
        InterstitialAd.load(context, adId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)
                loadingLaunch = false
                interstitialLaunch = interstitialAd
                listener?.onLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                interstitialLaunch = null
                loadingLaunch = false
                listener?.onLoadFailed()
            }
        })
    }

    /**
     * Returns false without showing anything when no launch ad has loaded or the last one was
     * already dismissed, letting the caller carry on without an ad.
     */
    fun showLaunch(activity: Activity): Boolean {
        interstitialLaunch?.let {
            it.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // Restores the flag that the transition timer in Application may have cleared
                    // while the ad covered the screen.
                    Application.active = true
                    interstitialLaunch = null
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // The time is stored in whole seconds, truncated; for example, 5500 ms becomes
                    // 5.
                    SaveLastInterstitialAdShowTimeUseCaseImpl(AdDataRepositoryImpl(AdCacheImpl(activity)))
                        .invoke(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
                }
            }
            it.show(activity)
            return true
        }
        return false
    }

    /**
     * Same flow as loadLaunch, but with its own ad unit, flag and cached ad, and it loads with an
     * Activity as context.
     */
    private fun loadInterval(activity: Activity, listener: InterstitialAdListener? = null) {
        MobileAds.setAppMuted(true)

        val adId = "ca-app-pub-0000000000000000/1111111111"

        val adRequest = AdRequest.Builder().build()
        loadingInterval = true
        InterstitialAd.load(activity, adId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)
                loadingInterval = false
                interstitialInterval = interstitialAd
                listener?.onLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                interstitialInterval = null
                loadingInterval = false
                listener?.onLoadFailed()
            }
        })
    }

    /**
     * Works like showLaunch for the interval ad; the two ads share no state, so showing one leaves
     * the other cached.
     */
    fun showInterval(activity: Activity): Boolean {
        interstitialInterval?.let {
            it.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Application.active = true
                    interstitialInterval = null
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    SaveLastInterstitialAdShowTimeUseCaseImpl(AdDataRepositoryImpl(AdCacheImpl(activity)))
                        .invoke(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
                }
            }
            it.show(activity)
            return true
        }
        return false
    }

    /**
     * Optional load-result callbacks, called from the load callback on success or on failure.
     */
    interface InterstitialAdListener {
        fun onLoaded()
        fun onLoadFailed()
    }
}
