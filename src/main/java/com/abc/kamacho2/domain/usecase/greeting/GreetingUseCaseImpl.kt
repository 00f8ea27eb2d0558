/*
 * Sends a greeting through the API and saves the returned stamina locally before handing it back,
 * so the stored stamina matches what the caller receives.
 */
package com.abc.kamacho2.domain.usecase.greeting

import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.repository.greeting.GreetingApiRepository
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository

class GreetingUseCaseImpl(
    private val greetingApiRepository: GreetingApiRepository,
    private val staminaDataRepository: StaminaDataRepository,
) : GreetingUseCase {

    override suspend operator fun invoke(): Stamina {
        val stamina = greetingApiRepository.greeting()
        staminaDataRepository.save(stamina)
        return stamina
    }
}
