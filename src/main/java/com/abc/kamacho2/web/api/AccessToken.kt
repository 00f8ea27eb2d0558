/*
 * Reads the stored token once into value at construction. update writes only the preference, so
 * only instances created later see the new token.
 */
package com.abc.kamacho2.web.api

import android.content.Context

import com.abc.kamacho2.web.preference.TokenPreferences

class AccessToken(val context: Context) {

    val value: String = TokenPreferences.AccessToken(context).get()

    fun update(value: String) {
        TokenPreferences.AccessToken(context).set(value)
    }
}
