// Stands in for Firebase's com.google.firebase.FirebaseApp: the default app of the running
// Application. The real library initialises it from a content provider at start; getInstance does
// it here, and a new Application (a new process, or a new test) gets a new app.
package com.google.firebase

import android.app.ActivityThread
import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseApp private constructor(val applicationContext: Context) {
    internal val remoteConfig by lazy { FirebaseRemoteConfig(applicationContext) }
    internal val instanceId by lazy { FirebaseInstanceId(applicationContext) }

    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp? {
            val application = context.applicationContext ?: context
            return default?.takeIf { it.applicationContext === application }
                ?: FirebaseApp(application).also { default = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = initializeApp(
            ActivityThread.currentApplication() ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
        )!!
    }
}
