/*
 * Builds the app's standard notifications: each Channel pairs a channel id and name resource with
 * an importance, and create turns a channel, text and tap action into a preconfigured
 * NotificationCompat.Builder. The importance is also mapped to the older priority value so that
 * Android versions without channels rank the notification the same way. The builder is returned
 * unbuilt, so callers can still adjust it before building and posting it.
 */
package com.abc.kamacho2.common

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.abc.kamacho2.R

object NotificationBuilder {
    enum class Channel(val value: String, val nameId: Int, val importance: Int) {
        Tweet("tweet", R.string.notify_channel_tweet, NotificationManagerCompat.IMPORTANCE_HIGH),
        Message("message", R.string.notify_channel_message, NotificationManagerCompat.IMPORTANCE_HIGH);

        /**
         * Computed once per constant; for example Tweet, whose importance is IMPORTANCE_HIGH, gets
         * PRIORITY_HIGH, and any unlisted importance falls back to PRIORITY_DEFAULT.
         */
        val priority: Int by lazy {
            when (importance) {
                NotificationManagerCompat.IMPORTANCE_MAX -> Notification.PRIORITY_MAX
                NotificationManagerCompat.IMPORTANCE_HIGH -> Notification.PRIORITY_HIGH
                NotificationManagerCompat.IMPORTANCE_DEFAULT -> Notification.PRIORITY_DEFAULT
                NotificationManagerCompat.IMPORTANCE_LOW -> Notification.PRIORITY_LOW
                NotificationManagerCompat.IMPORTANCE_MIN,
                NotificationManagerCompat.IMPORTANCE_NONE -> Notification.PRIORITY_MIN
                else -> Notification.PRIORITY_DEFAULT
            }
        }
    }

    fun create(
        context: Context,
        channel: Channel,
        contentText: String,
        pendingIntent: PendingIntent
    ): NotificationCompat.Builder {
        // The channel value is passed as the channel id, which newer Android versions use to
        // decide importance, sound and vibration.
        val builder = NotificationCompat.Builder(context, channel.value).apply {
            setContentTitle(context.getString(R.string.app_name))
            setContentText(contentText)
            setDefaults(Notification.DEFAULT_ALL)
            setAutoCancel(true)
            setColor(ContextCompat.getColor(context, R.color.colorMain))
            setWhen(System.currentTimeMillis())
            setContentIntent(pendingIntent)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setPriority(channel.priority)
            setSmallIcon(R.mipmap.ic_launcher)
            setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher
                )
            )
        }

        builder.setTicker(contentText)

        return builder
    }
}
