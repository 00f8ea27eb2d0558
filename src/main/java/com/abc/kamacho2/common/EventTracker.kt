/*
 * Sends a Firebase Analytics event named by title with a single parameter; one overload stores the
 * value as a string and the other as an int.
 */
package com.abc.kamacho2.common

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object EventTracker {

    fun log(context: Context, title: String, label: String, value: String) {
        val param = Bundle()
        param.putString(label, value)
        FirebaseAnalytics.getInstance(context).logEvent(title, param)
    }

    fun log(context: Context, title: String, label: String, value: Int) {
        val param = Bundle()
        param.putInt(label, value)
        FirebaseAnalytics.getInstance(context).logEvent(title, param)
    }
}
