/*
 * Keeps one MyDataRealm record in the default Realm. set swaps out every stored record for the
 * given one, get returns the first, and delete clears them all. Each call opens and closes its own
 * instance.
 */
package com.abc.kamacho2.data.db

import com.abc.kamacho2.data.entity.realm.mydata.MyDataRealm

import io.realm.Realm

object MyDataDb {
    fun get(): MyDataRealm {
        Realm.getDefaultInstance().use {
            val data = it.where(MyDataRealm::class.java).findFirst()
            // The detached copy stays usable after use closes the Realm; if nothing is stored,
            // data!! throws.
            return it.copyFromRealm(data!!)
        }
    }

    fun set(myData: MyDataRealm): Boolean {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(MyDataRealm::class.java).findAll().deleteAllFromRealm()
                realm.copyToRealmOrUpdate(myData)
            }
        }
        return true
    }

    fun delete(): Boolean {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(MyDataRealm::class.java).findAll().deleteAllFromRealm()
            }
        }
        return true
    }
}
