/*
 * Suspending local source of the push token, typed as a non-null String.
 */
package com.abc.kamacho2.domain.repository.setting

interface SettingDataRepository {

    suspend fun getPushToken(): String

}
