/*
 * Returns the stamina held by StaminaDataRepository, and throws NullPointerException when none is
 * stored.
 */
package com.abc.kamacho2.domain.usecase.mydata

import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository

class GetStaminaUseCaseImpl(
    private val staminaDataRepository: StaminaDataRepository
) : GetStaminaUseCase {

    override operator fun invoke(): Stamina {
        return staminaDataRepository.load()!!
    }
}
