package com.abc.kamacho2.testing

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [condition] holds, sleeping briefly between rounds so work on other
 * threads (network calls on IO dispatchers) can finish; fails after [timeoutMillis].
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMillis ms")
        Thread.sleep(20)
    }
}

/** Waits for [activity] to start another activity and returns that intent. */
fun waitForStarted(activity: Activity): Intent {
    var next: Intent? = null
    waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/**
 * Creates, starts and resumes the activity [intent] names, as the system would. The manifest's
 * providers are created first: Android does so at process start, Robolectric only on first use.
 */
@Suppress("UNCHECKED_CAST")
fun launch(intent: Intent): Activity {
    val context = RuntimeEnvironment.getApplication()
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
        ?.forEach { context.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
