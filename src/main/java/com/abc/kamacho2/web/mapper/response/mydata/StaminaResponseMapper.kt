/*
 * Copies the four stamina figures from a StaminaResponse into the domain Stamina without any
 * conversion.
 */
package com.abc.kamacho2.web.mapper.response.mydata

import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.web.entity.response.mydata.StaminaResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object StaminaResponseMapper : ResponseMapper<StaminaResponse, Stamina> {
    override fun map(source: StaminaResponse): Stamina {
        // Arguments are positional: current and max come first, then the remaining current and
        // max, in the constructor's order.
        return Stamina(
            source.current,
            source.max,
            source.remainingCurrent,
            source.remainingMax
        )
    }
}
