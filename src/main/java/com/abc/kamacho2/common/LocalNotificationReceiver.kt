/*
 * Handles a local notification broadcast. When the app is in the foreground, it posts a
 * StaminaMaxEvent on the default EventBus instead of notifying. Otherwise it builds a
 * Message-channel notification whose tap opens SplashActivity in a new or cleared task. The
 * intentId extra, 0 when absent, serves both as the PendingIntent request code and as the
 * notification ID.
 */
package com.abc.kamacho2.common

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.abc.kamacho2.R
import com.abc.kamacho2.presentation.common.model.StaminaMaxEvent
import com.abc.kamacho2.presentation.hierarchy.splash.SplashActivity
import org.greenrobot.eventbus.EventBus

open class LocalNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (ActivityLifecycleHandler.isApplicationInForeground()) {
            // アプリがフォアグランドの場合
            EventBus.getDefault().post(StaminaMaxEvent())
        } else {
            // アプリがバクグランドの場合
            val notificationId = intent.getIntExtra("intentId", 0)
            val body =
                context.resources.getString(R.string.local_notification_greeting_max_stamina)
            val channel = NotificationBuilder.Channel.Message
            // Because the ID is the request code, PendingIntents for different IDs stay distinct,
            // while FLAG_UPDATE_CURRENT refreshes the one already held for the same ID.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    notificationId,
                    SplashActivity.createIntent(context).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE or Intent.FILL_IN_CATEGORIES or Intent.FILL_IN_PACKAGE
                )
            val notification =
                NotificationBuilder.create(context, channel, body, pendingIntent).build()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notifying with an ID that is already shown replaces that notification instead of
            // adding another.
            notificationManager.notify(notificationId, notification)
        }
    }
}
