/*
 * Runs the Koin, Realm and notification initializers at process start, then registers an
 * ActivityLifecycleHandler for the app's activities. The companion holds a process-wide active
 * flag with a one-shot timer. startActivityTransitionTimer schedules a task that sets the flag to
 * false after 2000 ms, on the Timer's background thread. stopActivityTransitionTimer cancels the
 * timer and task and sets the flag back to true, so the flag only drops when no stop call follows
 * within that window.
 */
package com.abc.kamacho2

import androidx.multidex.MultiDexApplication
import com.abc.kamacho2.common.ActivityLifecycleHandler
import com.abc.kamacho2.initializer.KoinInitializer
import com.abc.kamacho2.initializer.NotificationInitializer
import com.abc.kamacho2.initializer.RealmInitializer
import java.util.Timer
import java.util.TimerTask

class Application : MultiDexApplication() {

    companion object {

        var active = true

        private var activityTransitionTimer: Timer? = null
        private var activityTransitionTimerTask: TimerTask? = null
        private const val MAX_ACTIVITY_TRANSITION_TIME_MS = 2000L

        fun startActivityTransitionTimer() {
            activityTransitionTimer = Timer()
            activityTransitionTimerTask = object : TimerTask() {
                override fun run() {
                    active = false
                }
            }
            activityTransitionTimer!!.schedule(activityTransitionTimerTask, MAX_ACTIVITY_TRANSITION_TIME_MS)
        }

        fun stopActivityTransitionTimer() {
            if (activityTransitionTimerTask != null) {
                activityTransitionTimerTask!!.cancel()
            }

            if (activityTransitionTimer != null) {
                activityTransitionTimer!!.cancel()
            }

            active = true
        }
    }

    override fun onCreate() {
        super.onCreate()

        KoinInitializer.initialize(this)
        RealmInitializer.initialize(this)
        NotificationInitializer.initialize(this)

        registerActivityLifecycleCallbacks(ActivityLifecycleHandler())
    }
}
