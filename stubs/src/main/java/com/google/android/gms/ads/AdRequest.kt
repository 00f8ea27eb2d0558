// Stands in for Google Mobile Ads' com.google.android.gms.ads.AdRequest.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build() = AdRequest()
    }
}
