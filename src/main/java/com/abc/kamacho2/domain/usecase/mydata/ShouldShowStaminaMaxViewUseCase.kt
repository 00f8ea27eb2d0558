/*
 * Contract that returns a Boolean for the stamina max view.
 */
package com.abc.kamacho2.domain.usecase.mydata

interface ShouldShowStaminaMaxViewUseCase {

    operator fun invoke(): Boolean
}
