/*
 * Remote config access: fetch is the only suspending call, and the typed getters are synchronous
 * and keyed by RemoteConfigValue.
 */
package com.abc.kamacho2.domain.repository.remoteconfig

import com.abc.kamacho2.domain.model.remoteconfig.RemoteConfigValue

interface RemoteConfigApiRepository {

    suspend fun fetch()

    fun getBoolean(key: RemoteConfigValue): Boolean

    fun getInt(key: RemoteConfigValue): Int

    fun getLong(key: RemoteConfigValue): Long

    fun getString(key: RemoteConfigValue): String

}
