package com.abc.kamacho2.domain.usecase.session

import com.abc.kamacho2.domain.exception.ForceLogoutException
import com.abc.kamacho2.domain.model.session.LoginState
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.testing.signupMe
import com.abc.kamacho2.web.preference.TokenPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Login, signup and a refused token, through the app's web layer against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionUseCaseTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * These getters are evaluated on each access, not when the test instance is built.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get().koin

    @Test
    fun signupStoresTokenAndMyDataAndLoginRefreshesThem() = runBlocking<Unit> {
        // No token is stored yet, so login reports that a signup is needed.
        assertEquals(LoginState.Signup, koin.get<LoginUseCase>()())

        val token = signupMe("Ann")
        assertNotEquals("", token)
        assertEquals("Ann", koin.get<GetMyDataUseCase>()().nickname)

        // Changes the tweet on the server directly, bypassing the app. The assertion below shows
        // that login refreshed the stored data.
        server.server.call("profile/edit/tweet", token, """{"tweet":"hello"}""")
        assertEquals(LoginState.Login, koin.get<LoginUseCase>()())
        assertEquals("hello", koin.get<GetMyDataUseCase>()().tweet)
    }

    @Test(expected = ForceLogoutException::class)
    fun loginWithAnUnknownTokenEndsInForceLogout() = runBlocking<Unit> {
        // Stores a token the server never issued. Login is expected to throw.
        TokenPreferences.AccessToken(context).set("unknown")
        koin.get<LoginUseCase>()()
    }
}
