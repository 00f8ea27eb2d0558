/*
 * Stores tokens in the private shared preferences file named kamacho, where each sealed subclass
 * fixes its own key and value type. AccessToken reads and writes a String under the key
 * access_token.
 */
package com.abc.kamacho2.web.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

sealed class TokenPreferences<T>(context: Context, protected val key: String) {

    protected val preferences: SharedPreferences =
        context.getSharedPreferences("kamacho", Context.MODE_PRIVATE)

    class AccessToken(context: Context) : TokenPreferences<String>(context, "access_token") {
        override fun get(): String {
            // Returns an empty string when no token has been saved.
            return preferences.getString(key, "")!!
        }

        override fun set(value: String) {
            preferences.edit { putString(key, value) }
        }
    }

    abstract fun get(): T
    abstract fun set(value: T)
}
