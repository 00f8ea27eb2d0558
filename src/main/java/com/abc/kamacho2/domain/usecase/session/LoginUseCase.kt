/*
 * Declares a suspending invocable action that yields a LoginState.
 */
package com.abc.kamacho2.domain.usecase.session

import com.abc.kamacho2.domain.model.session.LoginState

interface LoginUseCase {
    suspend operator fun invoke(): LoginState
}
