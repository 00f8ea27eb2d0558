/*
 * Persists the message box paging token in the "kamacho" preferences file, which ReviewCacheImpl
 * also uses with different key names.
 */
package com.abc.kamacho2.data.cache

import android.content.Context
import androidx.core.content.edit

class MessageBoxCacheImpl(val context: Context) : MessageBoxCache {

    private val preferences = context.getSharedPreferences("kamacho", Context.MODE_PRIVATE)

    //nextPageToken
    override var nextPageToken: String
        get() {
            // Yields an empty string when no token is stored, so the property is never null.
            return preferences.getString(Key.MessageBoxNextPageToken.name, "") ?: ""
        }
        set(value) {
            preferences.edit {
                putString(Key.MessageBoxNextPageToken.name, value)
            }
        }

    private enum class Key {
        MessageBoxNextPageToken
    }
}
