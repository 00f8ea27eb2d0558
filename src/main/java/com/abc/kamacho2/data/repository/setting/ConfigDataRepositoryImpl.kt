/*
 * Converts between the domain Config and its stored form: load reads ConfigDb and maps it with
 * ConfigRealmMapper.map, save maps back with reverse before writing, and delete clears ConfigDb
 * directly.
 */
package com.abc.kamacho2.data.repository.setting

import com.abc.kamacho2.data.db.ConfigDb
import com.abc.kamacho2.data.mapper.setting.ConfigRealmMapper
import com.abc.kamacho2.domain.model.setting.Config
import com.abc.kamacho2.domain.repository.setting.ConfigDataRepository

/**
 * アプリ設定のデータリポジトリ(インターフェース)の実装
 */
internal class ConfigDataRepositoryImpl : ConfigDataRepository {

    override fun load(): Config {
        val db = ConfigDb.get()
        return ConfigRealmMapper.map(db)
    }

    override fun save(config: Config): Boolean {
        val db = ConfigRealmMapper.reverse(config)
        // ConfigDb.set's Boolean outcome is returned unchanged as save's result.
        return ConfigDb.set(db)
    }

    override fun delete(): Boolean {
        return ConfigDb.delete()
    }
}
