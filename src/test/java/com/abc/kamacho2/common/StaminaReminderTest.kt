package com.abc.kamacho2.common

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.view.View
import com.abc.kamacho2.R
import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository
import com.abc.kamacho2.presentation.common.view.BottomNavigationView
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabActivity
import com.abc.kamacho2.presentation.hierarchy.splash.SplashActivity
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.loginMe
import com.abc.kamacho2.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The stamina-full reminder: the alarm a greeting sets, fired as the system would fire it. */
@RunWith(RobolectricTestRunner::class)
class StaminaReminderTest {
    @get:Rule
    val rule = StandInServerRule()

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun alarmAfterGreetingShowsBarOnMessageTabInForegroundAndNotifiesInBackground() {
        // Must run before the activity is built, so the first screen already has a logged-in user.
        rule.loginMe()
        // setup() drives the activity through create, start and resume, so it starts out in the
        // foreground.
        val controller = Robolectric.buildActivity(MainTabActivity::class.java, MainTabActivity.createIntent(context)).setup()
        val main = controller.get()

        // The greeting button appears only after asynchronous loading, so the test waits for it.
        waitUntil { main.findViewById<View>(R.id.greetingButton) != null }
        main.findViewById<View>(R.id.greetingButton).performClick()
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        waitUntil { alarms.scheduledAlarms.isNotEmpty() }
        // single() also fails the test if more than one alarm is pending. The check below allows 5
        // s either way for the time the greeting took.
        val alarm = alarms.scheduledAlarms.single()
        // stamina 9 of 10: full again after one recovery period of the server (600 s)
        assertEquals(System.currentTimeMillis() + 600_000.0, alarm.triggerAtMs.toDouble(), 5_000.0)

        // Picks the tab by enum ordinal, so the tab views must be added in the same order as the
        // Tab constants.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).getChildAt(BottomNavigationView.Tab.Message.ordinal).performClick()
        // The safe call tolerates the bar not being in the layout yet while the Message tab loads.
        waitUntil { main.findViewById<View>(R.id.staminaMaxBarView)?.visibility == View.GONE }
        // by the time the alarm fires the stamina is full again, as the server's next answer stores it
        GlobalContext.get().koin.get<StaminaDataRepository>().save(Stamina(10, 10, 0, 600))
        // First firing, with the activity resumed: the bar must become visible and no notification
        // may be posted.
        fire(alarm)
        waitUntil { main.findViewById<View>(R.id.staminaMaxBarView).visibility == View.VISIBLE }
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(0, notifications.activeNotifications.size)

        // Pausing and stopping sends the app to the background, so the second firing takes the
        // notification path.
        controller.pause().stop()
        fire(alarm)
        // The reminder is looked up by notification id 1.
        val reminder = notifications.getNotification(1)
        assertEquals(context.getString(R.string.local_notification_greeting_max_stamina), reminder.extras.getString(Notification.EXTRA_TEXT))
        // The tap intent goes to SplashActivity, not straight to the main tabs.
        assertEquals(SplashActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntent.component!!.className)
    }

    /** Delivers the alarm's broadcast to the receiver it names. */
    private fun fire(alarm: ShadowAlarmManager.ScheduledAlarm) {
        // Creates a new receiver by reflection from the class in the alarm's intent and calls
        // onReceive on the test thread. The receiver therefore needs a public no-argument
        // constructor.
        val intent = shadowOf(alarm.operation).savedIntent
        (Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(context, intent)
    }
}
