/*
 * Local persistence of a single MyData; delete and save return Boolean flags, and load may return
 * null.
 */
package com.abc.kamacho2.domain.repository.mydata

import com.abc.kamacho2.domain.model.mydata.MyData

interface MyDataDataRepository {

    /** 削除 */
    fun delete(): Boolean

    /** 読み込み */
    fun load(): MyData?

    /** 保存 */
    fun save(myData: MyData): Boolean

}
