/*
 * Returns true only when the stored stamina reports isMax, and throws NullPointerException if no
 * stamina is stored.
 */
package com.abc.kamacho2.domain.usecase.mydata

import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository

class ShouldShowStaminaMaxViewUseCaseImpl(
    private val staminaDataRepository: StaminaDataRepository
) : ShouldShowStaminaMaxViewUseCase {

    override operator fun invoke(): Boolean {
        val stamina = staminaDataRepository.load()!!
        return stamina.isMax
    }
}
