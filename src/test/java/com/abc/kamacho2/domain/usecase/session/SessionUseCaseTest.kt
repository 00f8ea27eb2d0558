package com.abc.kamacho2.domain.usecase.session

import android.provider.Settings
import com.abc.kamacho2.domain.exception.ForceLogoutException
import com.abc.kamacho2.domain.model.session.LoginState
import com.abc.kamacho2.domain.model.session.SignupParam
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.testing.StandInServerRule
import com.abc.kamacho2.web.preference.TokenPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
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

    private val context get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get().koin

    @Before
    fun setUp() {
        // A device always has one; Robolectric starts without
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device")
    }

    @Test
    fun signupStoresTokenAndMyDataAndLoginRefreshesThem() = runBlocking<Unit> {
        assertEquals(LoginState.Signup, koin.get<LoginUseCase>()())

        koin.get<SignupUseCase>()(SignupParam("Ann"))
        val token = TokenPreferences.AccessToken(context).get()
        assertNotEquals("", token)
        assertEquals("Ann", koin.get<GetMyDataUseCase>()().nickname)

        server.server.call("profile/edit/tweet", token, """{"tweet":"hello"}""")
        assertEquals(LoginState.Login, koin.get<LoginUseCase>()())
        assertEquals("hello", koin.get<GetMyDataUseCase>()().tweet)
    }

    @Test(expected = ForceLogoutException::class)
    fun loginWithAnUnknownTokenEndsInForceLogout() = runBlocking<Unit> {
        TokenPreferences.AccessToken(context).set("unknown")
        koin.get<LoginUseCase>()()
    }
}
