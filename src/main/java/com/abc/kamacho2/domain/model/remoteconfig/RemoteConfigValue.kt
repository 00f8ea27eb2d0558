/*
 * Pairs each remote config entry with its string key, held in value.
 */
package com.abc.kamacho2.domain.model.remoteconfig

enum class RemoteConfigValue(val value: String) {
    InterstitialInterval("interstitial_interval"),
    ShowInterstitial("show_interstitial"),
}
