/*
 * Declares a suspending invocable action that takes a SignupParam and returns nothing.
 */
package com.abc.kamacho2.domain.usecase.session

import com.abc.kamacho2.domain.model.session.SignupParam

interface SignupUseCase {
    suspend operator fun invoke(param: SignupParam)
}
