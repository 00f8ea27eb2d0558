/*
 * Gathers device identifiers: the push token from Firebase, the ANDROID_ID setting as IDFV and the
 * advertising ID as IDFA.
 */
package com.abc.kamacho2.data.repository.device

import android.content.Context
import android.provider.Settings
import com.abc.kamacho2.domain.model.device.IDFA
import com.abc.kamacho2.domain.model.device.IDFV
import com.abc.kamacho2.domain.repository.greeting.DeviceInfoRepository
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.iid.FirebaseInstanceId

class DeviceInfoRepositoryImpl(private val context: Context) : DeviceInfoRepository {
    /**
     * A null token becomes an empty string, so this function never returns null.
     */
    override suspend fun getPushDeviceToken(): String =
            FirebaseInstanceId.getInstance().getToken(SENDER_ID, FCM)
                    ?: ""

    override fun getIdfv(): IDFV {
        return IDFV(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
    }

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread. A null
     * id becomes an empty string.
     */
    override fun getIdfa(): IDFA {
        return IDFA(AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: "")
    }

    companion object {
        private const val FCM = "FCM"
        private const val SENDER_ID = "YOUR_SENDER_ID"
    }
}
