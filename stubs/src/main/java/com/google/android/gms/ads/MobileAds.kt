// Stands in for Google Mobile Ads' com.google.android.gms.ads.MobileAds: no ad service here, so
// there is nothing to start and no ad sound to mute.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }

    @JvmStatic
    fun setAppMuted(muted: Boolean) {
    }
}
