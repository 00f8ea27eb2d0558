/*
 * Local persistence of a single Config, with Boolean flags and a nullable load.
 */
package com.abc.kamacho2.domain.repository.setting

import com.abc.kamacho2.domain.model.setting.Config

interface ConfigDataRepository {

    /** 削除 */
    fun delete(): Boolean

    /** 読み込み */
    fun load(): Config?

    /** 保存 */
    fun save(config: Config): Boolean

}
