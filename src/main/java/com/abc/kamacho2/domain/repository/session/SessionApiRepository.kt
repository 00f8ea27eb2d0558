/*
 * Session calls: signup takes a param, login takes none, withdraw returns nothing, and hasLoggedIn
 * is the only check that does not suspend.
 */
package com.abc.kamacho2.domain.repository.session

import com.abc.kamacho2.domain.model.session.Login
import com.abc.kamacho2.domain.model.session.Signup
import com.abc.kamacho2.domain.model.session.SignupParam

interface SessionApiRepository {

    fun hasLoggedIn(): Boolean

    suspend fun login(): Login

    suspend fun signup(param: SignupParam): Signup

    suspend fun withdraw()

}
