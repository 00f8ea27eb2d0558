// Stands in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService.
// No server pushes here: a message comes as an Intent started on the service, its extras being the
// data, and a new token as an Intent with ACTION_NEW_TOKEN; both are handed over on the calling thread.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {
    }

    open fun onNewToken(token: String) {
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_NEW_TOKEN) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN)!!)
        } else {
            intent?.extras?.let { onMessageReceived(RemoteMessage(it)) }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"
    }
}
