/*
 * Supplies device identifiers synchronously and a push token through a suspending call; only the
 * token fetch declares IOException for Java callers.
 */
package com.abc.kamacho2.domain.repository.greeting

import com.abc.kamacho2.domain.model.device.IDFA
import com.abc.kamacho2.domain.model.device.IDFV
import java.io.IOException

interface DeviceInfoRepository {

    fun getIdfa(): IDFA

    fun getIdfv(): IDFV

    @Throws(IOException::class)
    suspend fun getPushDeviceToken(): String

}
