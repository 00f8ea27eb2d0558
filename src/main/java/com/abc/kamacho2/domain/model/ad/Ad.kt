/*
 * Allows an interstitial ad once enough seconds have passed since lastTime, with the interval read
 * from remote config through Koin.
 */
package com.abc.kamacho2.domain.model.ad

import com.abc.kamacho2.domain.model.remoteconfig.RemoteConfigValue
import com.abc.kamacho2.domain.repository.remoteconfig.RemoteConfigApiRepository
import java.util.concurrent.TimeUnit
import org.koin.core.KoinComponent
import org.koin.core.get

object Ad : KoinComponent {
    fun canShowInterstitialAd(lastTime: Long): Boolean {
        // lastTime must be in epoch seconds: now 1000, lastTime 940 and interval 60 give a diff of
        // 60, so the result is true.
        val diff = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - lastTime
        val interval = get<RemoteConfigApiRepository>().getInt(RemoteConfigValue.InterstitialInterval)
        return diff >= interval
    }
}
