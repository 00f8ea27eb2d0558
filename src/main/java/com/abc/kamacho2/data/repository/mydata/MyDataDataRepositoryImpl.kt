/*
 * Converts between the domain MyData and its stored form: load reads MyDataDb and maps it with
 * MyDataRealmMapper.map, save maps back with reverse before writing, and delete goes straight to
 * the store.
 */
package com.abc.kamacho2.data.repository.mydata

import com.abc.kamacho2.data.db.MyDataDb
import com.abc.kamacho2.data.mapper.mydata.MyDataRealmMapper
import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository

/**
 * マイデータのデータリポジトリ(インターフェース)の実装
 */
internal class MyDataDataRepositoryImpl : MyDataDataRepository {

    override fun load(): MyData {
        val db = MyDataDb.get()
        return MyDataRealmMapper.map(db)
    }

    override fun save(myData: MyData): Boolean {
        val db = MyDataRealmMapper.reverse(myData)
        // The Boolean from MyDataDb.set is returned unchanged as save's result.
        return MyDataDb.set(db)
    }

    override fun delete(): Boolean {
        return MyDataDb.delete()
    }
}
