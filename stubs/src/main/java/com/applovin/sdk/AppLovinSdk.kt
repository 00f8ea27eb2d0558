// Stands in for AppLovin's com.applovin.sdk.AppLovinSdk: no ad service here, so initialising starts
// nothing; one instance per Application keeps its mediation provider.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor(private val application: Context) {
    var mediationProvider: String? = null

    companion object {
        @Volatile
        private var instance: AppLovinSdk? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AppLovinSdk {
            val application = context.applicationContext ?: context
            return instance?.takeIf { it.application === application }
                ?: AppLovinSdk(application).also { instance = it }
        }

        @JvmStatic
        fun initializeSdk(context: Context) {
        }
    }
}
