/*
 * Copies stamina counts field by field between the stored record and the domain Stamina, in both
 * directions.
 */
package com.abc.kamacho2.data.mapper.mydata

import com.abc.kamacho2.data.entity.realm.mydata.StaminaRealm
import com.abc.kamacho2.data.mapper.ReversibleEntityMapper
import com.abc.kamacho2.domain.model.mydata.Stamina

object StaminaRealmMapper : ReversibleEntityMapper<StaminaRealm?, Stamina> {
    /**
     * A null record, or any null field, reads as 0, so a missing record yields current, max and
     * both remaining values all 0.
     */
    override fun map(source: StaminaRealm?): Stamina {
        return Stamina(
                current = source?.current ?: 0,
                max = source?.max ?: 0,
                remainingCurrent = source?.remainingCurrent ?: 0,
                remainingMax = source?.remainingMax ?: 0
        )
    }

    override fun reverse(source: Stamina): StaminaRealm {
        return StaminaRealm(
                current = source.current,
                max = source.max,
                remainingCurrent = source.remainingCurrent,
                remainingMax = source.remainingMax
        )
    }
}
