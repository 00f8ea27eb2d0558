/*
 * Converts between the domain Stamina and its stored form: load reads StaminaDb and maps it with
 * StaminaRealmMapper.map, save maps back with reverse before writing, and delete goes straight to
 * StaminaDb.
 */
package com.abc.kamacho2.data.repository.mydata

import com.abc.kamacho2.data.db.StaminaDb
import com.abc.kamacho2.data.mapper.mydata.StaminaRealmMapper
import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository

/**
 * スタミナのデータリポジトリ(インターフェース)の実装
 */
internal class StaminaDataRepositoryImpl : StaminaDataRepository {

    override fun load(): Stamina {
        val db = StaminaDb.get()
        return StaminaRealmMapper.map(db)
    }

    override fun save(stamina: Stamina): Boolean {
        val db = StaminaRealmMapper.reverse(stamina)
        // StaminaDb.set's Boolean outcome becomes save's result without further checks.
        return StaminaDb.set(db)
    }

    override fun delete(): Boolean {
        return StaminaDb.delete()
    }
}
