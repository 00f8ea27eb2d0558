// Stands in for Google Play services' com.google.android.gms.ads.identifier.AdvertisingIdClient: an
// advertising id made once per install and kept in the app's SharedPreferences.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.util.UUID

object AdvertisingIdClient {

    class Info(val id: String?)

    @JvmStatic
    @Synchronized
    fun getAdvertisingIdInfo(context: Context): Info {
        val preferences = context.getSharedPreferences("adid_settings", Context.MODE_PRIVATE)
        return Info(preferences.getString("adid", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("adid", it).apply() })
    }
}
