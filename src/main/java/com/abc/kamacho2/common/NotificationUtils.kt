/*
 * Schedules and cancels repeating local notifications through AlarmManager, which fires a
 * broadcast to LocalNotificationReceiver. Both methods build the PendingIntent with request code
 * id and the same receiver component, so cancelling with the id given to setLocalNotification
 * matches that alarm; the intentId extra plays no part in the match.
 */
package com.abc.kamacho2.common

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import java.util.Calendar

class NotificationUtils {

    companion object {

        fun cancelLocalNotification(context: Context, id: Int) {
            val broadcast = PendingIntent.getBroadcast(
                context,
                id,
                Intent(context, LocalNotificationReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager: AlarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(broadcast)
        }

        fun setLocalNotification(context: Context, id: Int, trigger: Int, interval: Long) {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.add(Calendar.SECOND, trigger)

            val intent = Intent(context, LocalNotificationReceiver::class.java)
            intent.putExtra("intentId", id)
            val broadcast = PendingIntent.getBroadcast(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager: AlarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // The first firing is trigger seconds from now, then it repeats every interval seconds
            // converted to milliseconds: trigger 60 and interval 3600 give a first alarm about a
            // minute out, then roughly every 3,600,000 ms.
            alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis, interval * 1000,
                broadcast
            )
        }
    }
}
