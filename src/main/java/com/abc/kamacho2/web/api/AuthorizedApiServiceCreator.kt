/*
 * Keeps one token read at construction and builds a fresh client and Retrofit on every create
 * call.
 */
package com.abc.kamacho2.web.api

import android.content.Context

class AuthorizedApiServiceCreator(private val context: Context) {

    private val token: AccessToken = AccessToken(context)

    fun <T> create(clazz: Class<T>): T = ApiServiceCreator(context, token).create(clazz)
}
