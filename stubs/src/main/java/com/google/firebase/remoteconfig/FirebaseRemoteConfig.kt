// Stands in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig: no server can be
// reached, so nothing is fetched and every value comes from the defaults.
package com.google.firebase.remoteconfig

import android.content.Context
import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val context: Context) {
    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    /** The settings only tune fetching. */
    fun setConfigSettings(settings: FirebaseRemoteConfigSettings) {
    }

    /** Reads a defaults XML resource: entry elements, each with a key and a value. */
    fun setDefaults(@XmlRes resourceId: Int) {
        val values = HashMap<String, String>()
        val parser = context.resources.getXml(resourceId)
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "key") key = parser.nextText()
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "value") value = parser.nextText()
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "entry") {
                if (key != null && value != null) values[key] = value
                key = null
                value = null
            }
        }
        parser.close()
        defaults = values
    }

    /** Nothing fetched, so nothing newly activated: a completed task with false. */
    fun fetchAndActivate(): Task<Boolean> = Task(false)

    fun getLong(key: String): Long = defaults[key]?.toLongOrNull() ?: 0L

    fun getString(key: String): String = defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = defaults[key]?.lowercase() in TRUE_VALUES

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseApp.getInstance().remoteConfig
    }
}
