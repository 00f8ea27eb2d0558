/*
 * Keeps a single ConfigRealm row in the default Realm: set replaces whatever is stored, delete
 * clears it, and get returns a detached copy. Each call opens and closes its own Realm instance.
 */
package com.abc.kamacho2.data.db

import com.abc.kamacho2.data.entity.realm.setting.ConfigRealm

import io.realm.Realm

object ConfigDb {
    fun get(): ConfigRealm {
        Realm.getDefaultInstance().use { realm ->
            val push = realm.where(ConfigRealm::class.java).findFirst()!!
            return realm.copyFromRealm(push)
        }
    }

    fun set(push: ConfigRealm): Boolean {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(ConfigRealm::class.java).findAll().deleteAllFromRealm()
                realm.copyToRealmOrUpdate(push)
            }
        }
        return true
    }

    fun delete(): Boolean {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(ConfigRealm::class.java).findAll().deleteAllFromRealm()
            }
        }
        return true
    }
}
