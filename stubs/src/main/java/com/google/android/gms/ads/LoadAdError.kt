// Stands in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (the stand-in ads always load).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
