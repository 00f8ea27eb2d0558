/*
 * Manages the session through SessionApi and a Context-backed AccessToken. Each call creates new
 * instances, so the stored token is the only state shared between calls.
 */
package com.abc.kamacho2.web.repository.session

import android.content.Context
import com.abc.kamacho2.domain.model.session.Signup
import com.abc.kamacho2.domain.model.session.SignupParam
import com.abc.kamacho2.domain.repository.session.SessionApiRepository
import com.abc.kamacho2.web.api.AccessToken
import com.abc.kamacho2.web.api.session.SessionApi
import com.abc.kamacho2.web.mapper.request.session.SignupRequestMapper
import com.abc.kamacho2.web.mapper.response.session.LoginResponseMapper
import com.abc.kamacho2.web.mapper.response.session.SignupResponseMapper

class SessionApiRepositoryImpl(private val context: Context): SessionApiRepository {
    /**
     * An empty token, such as the one withdraw leaves behind, counts as logged out.
     */
    override fun hasLoggedIn() = AccessToken(context = context).value.isNotEmpty()
    override suspend fun login() = LoginResponseMapper.map(SessionApi(context = context).login())

    override suspend fun signup(param: SignupParam): Signup {
        val response = SessionApi(context = context).signup(SignupRequestMapper.map(param))
        // The token is stored before the response is mapped, so hasLoggedIn is already true even
        // if mapping later fails.
        AccessToken(context = context).update(value = response.accessToken)

        return SignupResponseMapper.map(response)
    }

    override suspend fun withdraw() {
        SessionApi(context = context).withdraw()
        // The token is cleared only after the server call returns, so if withdraw throws, the
        // local token stays.
        AccessToken(context = context).update(value = "")
    }
}
