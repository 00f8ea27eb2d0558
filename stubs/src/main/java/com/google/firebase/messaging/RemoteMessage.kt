// Stands in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage: a pushed
// message, its data being the String values of its Bundle.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet().mapNotNull { key -> (bundle.get(key) as? String)?.let { key to it } }.toMap()
}
