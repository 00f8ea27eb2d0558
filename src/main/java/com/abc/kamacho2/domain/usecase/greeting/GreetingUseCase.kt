/*
 * Contract for performing a greeting action that returns the resulting stamina.
 */
package com.abc.kamacho2.domain.usecase.greeting

import com.abc.kamacho2.domain.model.mydata.Stamina

interface GreetingUseCase {

    suspend operator fun invoke(): Stamina
}
