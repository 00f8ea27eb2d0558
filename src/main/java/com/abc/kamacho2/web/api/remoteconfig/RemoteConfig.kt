/*
 * Reads typed settings from Firebase Remote Config. The instance is lazy, but init touches it
 * straight away, which initializes Firebase with the given context and applies the settings.
 * Defaults are registered only inside fetch, so the getters see neither fetched values nor the XML
 * defaults until fetch has run.
 */
package com.abc.kamacho2.web.api.remoteconfig

import android.content.Context
import com.abc.kamacho2.domain.model.remoteconfig.RemoteConfigValue
import com.abc.kamacho2.web.R
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class RemoteConfig(private val context: Context) {

    private val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseApp.initializeApp(context)
        FirebaseRemoteConfig.getInstance()
    }

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build()
        remoteConfig.setConfigSettings(configSettings)
    }

    suspend fun fetch() {
        // The XML defaults are registered again on every fetch call, before the network fetch
        // starts.
        remoteConfig.setDefaults(R.xml.remote_config_defaults)

        // Waits for the fetch itself, so values read after fetch returns are the fetched ones and
        // a failed fetch throws.
        val task = GlobalScope.async(context = Dispatchers.Default) {
            // Tasks.await blocks its thread, which is why it runs on Dispatchers.Default and not
            // on the caller's dispatcher.
            Tasks.await(remoteConfig.fetchAndActivate())
        }

        task.await()
    }

    fun getInt(key: RemoteConfigValue): Int {
        // toInt keeps only the low 32 bits of the stored long, so 4294967297 (2^32 + 1) comes back
        // as 1.
        return remoteConfig.getLong(key.value).toInt()
    }

    fun getLong(key: RemoteConfigValue): Long {
        return remoteConfig.getLong(key.value)
    }

    fun getString(key: RemoteConfigValue): String {
        return remoteConfig.getString(key.value)
    }

    fun getBoolean(key: RemoteConfigValue): Boolean {
        return remoteConfig.getBoolean(key.value)
    }
}
