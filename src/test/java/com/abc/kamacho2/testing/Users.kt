package com.abc.kamacho2.testing

import android.provider.Settings
import com.abc.kamacho2.domain.model.session.SignupParam
import com.abc.kamacho2.domain.usecase.session.LoginUseCase
import com.abc.kamacho2.domain.usecase.session.SignupUseCase
import com.abc.kamacho2.web.preference.TokenPreferences
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** Signs someone else up on the server stand-in, as another device would; gives the token and the user id. */
fun StandInServerRule.signup(nickname: String): Pair<String, Int> =
    JsonParser.parseString(server.call("signup", json = """{"nickname":"$nickname"}""")).asJsonObject.let {
        it["access_token"].asString to it["mydata"].asJsonObject["user_id"].asInt
    }

/**
 * Signs me up through the app's SignupUseCase, as the signup screen does, on a device with an
 * ANDROID_ID (Robolectric starts without one); gives my token.
 */
fun signupMe(nickname: String = "me"): String {
    val context = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    runBlocking { GlobalContext.get().koin.get<SignupUseCase>()(SignupParam(nickname)) }
    return TokenPreferences.AccessToken(context).get()
}

/** Signs me up on the server and logs in with that token, as splash does; gives my token and user id. */
fun StandInServerRule.loginMe(nickname: String = "me"): Pair<String, Int> =
    signup(nickname).also { (token, _) ->
        TokenPreferences.AccessToken(RuntimeEnvironment.getApplication()).set(token)
        runBlocking { GlobalContext.get().koin.get<LoginUseCase>()() }
    }
