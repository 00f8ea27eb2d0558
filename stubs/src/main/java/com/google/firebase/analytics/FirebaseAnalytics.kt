// Stands in for Firebase's com.google.firebase.analytics.FirebaseAnalytics: no server to send to,
// so each event goes to the log and to events, one instance per Application.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.Collections

class FirebaseAnalytics private constructor(private val application: Context) {
    private val logged = Collections.synchronizedList(ArrayList<Pair<String, Bundle?>>())

    /** The events logged so far, oldest first, each with a copy of its parameters. */
    val events: List<Pair<String, Bundle?>> get() = synchronized(logged) { logged.toList() }

    fun logEvent(name: String, params: Bundle?) {
        Log.d(TAG, "Logging event: name=$name, params=$params")
        logged.add(name to params?.let { Bundle(it) })
    }

    companion object {
        private const val TAG = "FA"

        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics {
            val application = context.applicationContext ?: context
            return instance?.takeIf { it.application === application }
                ?: FirebaseAnalytics(application).also { instance = it }
        }
    }
}
