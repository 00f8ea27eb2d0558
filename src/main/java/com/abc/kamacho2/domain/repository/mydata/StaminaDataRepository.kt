/*
 * Same single-value persistence contract as MyData, applied to Stamina: Boolean flags and a
 * nullable load.
 */
package com.abc.kamacho2.domain.repository.mydata

import com.abc.kamacho2.domain.model.mydata.Stamina

interface StaminaDataRepository {

    /** 削除 */
    fun delete(): Boolean

    /** 読み込み */
    fun load(): Stamina?

    /** 保存 */
    fun save(stamina: Stamina): Boolean

}
