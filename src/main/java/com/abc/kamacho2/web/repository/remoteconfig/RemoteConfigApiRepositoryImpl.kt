/*
 * Exposes a RemoteConfig instance through the domain repository interface, passing fetch and every
 * typed getter straight through by key.
 */
package com.abc.kamacho2.web.repository.remoteconfig

import com.abc.kamacho2.domain.model.remoteconfig.RemoteConfigValue
import com.abc.kamacho2.domain.repository.remoteconfig.RemoteConfigApiRepository
import com.abc.kamacho2.web.api.remoteconfig.RemoteConfig

class RemoteConfigApiRepositoryImpl(private val config: RemoteConfig): RemoteConfigApiRepository {
    /**
     * Only fetch suspends; the typed getters return at once from the wrapped config.
     */
    override suspend fun fetch() = config.fetch()
    override fun getInt(key: RemoteConfigValue) = config.getInt(key)
    override fun getLong(key: RemoteConfigValue) = config.getLong(key)
    override fun getString(key: RemoteConfigValue) = config.getString(key)
    override fun getBoolean(key: RemoteConfigValue) = config.getBoolean(key)
}
