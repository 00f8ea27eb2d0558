package com.abc.kamacho2.web.api.remoteconfig

import com.abc.kamacho2.domain.model.remoteconfig.RemoteConfigValue
import com.abc.kamacho2.domain.repository.remoteconfig.RemoteConfigApiRepository
import com.abc.kamacho2.domain.usecase.session.LoginUseCase
import com.abc.kamacho2.testing.StandInServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @get:Rule
    val rule = StandInServerRule()

    @Test
    fun loginFetchesTheValuesOfRemoteConfigDefaultsXml() {
        // The same repository instance is read both before and after the login.
        val config = GlobalContext.get().koin.get<RemoteConfigApiRepository>()
        assertFalse(config.getBoolean(RemoteConfigValue.ShowInterstitial))
        assertEquals(0, config.getInt(RemoteConfigValue.InterstitialInterval))

        // a first start, before signup, logs in too
        runBlocking { GlobalContext.get().koin.get<LoginUseCase>()() }
        assertTrue(config.getBoolean(RemoteConfigValue.ShowInterstitial))
        assertEquals(600, config.getInt(RemoteConfigValue.InterstitialInterval))
    }
}
