/*
 * Contract for reading the user's stamina synchronously.
 */
package com.abc.kamacho2.domain.usecase.mydata

import com.abc.kamacho2.domain.model.mydata.Stamina

interface GetStaminaUseCase {

    operator fun invoke(): Stamina
}
