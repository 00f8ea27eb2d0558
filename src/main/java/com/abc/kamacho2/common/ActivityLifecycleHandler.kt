package com.abc.kamacho2.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the started activities of this process, so the foreground state is process-wide.
 */
class ActivityLifecycleHandler : Application.ActivityLifecycleCallbacks {

    companion object {
        private val startedActivityCount = AtomicInteger(0)

        fun isApplicationInForeground(): Boolean = startedActivityCount.get() > 0
    }

    init {
        // Made once per process, in Application.onCreate, before any activity has started.
        startedActivityCount.set(0)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount.incrementAndGet()
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount.decrementAndGet()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
