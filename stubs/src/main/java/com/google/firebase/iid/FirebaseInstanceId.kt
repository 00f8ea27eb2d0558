// Stands in for Firebase's com.google.firebase.iid.FirebaseInstanceId: a token per sender and
// scope, made once per install and kept in the app's SharedPreferences.
package com.google.firebase.iid

import android.content.Context
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseInstanceId internal constructor(context: Context) {
    private val preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)

    @Synchronized
    fun getToken(authorizedEntity: String, scope: String): String? {
        val key = "token|$authorizedEntity|$scope"
        return preferences.getString(key, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(key, it).apply() }
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseInstanceId = FirebaseApp.getInstance().instanceId
    }
}
