/*
 * Keeps one StaminaRealm record in the default Realm. set swaps out every stored record for the
 * given one, get returns the first, and delete clears them all. Each call opens and closes its own
 * instance.
 */
package com.abc.kamacho2.data.db

import com.abc.kamacho2.data.entity.realm.mydata.StaminaRealm

import io.realm.Realm

object StaminaDb {
    fun get(): StaminaRealm {
        Realm.getDefaultInstance().use {
            val data = it.where(StaminaRealm::class.java).findFirst()
            // The detached copy stays usable after use closes the Realm; if nothing is stored,
            // data!! throws.
            return it.copyFromRealm(data!!)
        }
    }

    fun set(stamina: StaminaRealm): Boolean {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(StaminaRealm::class.java).findAll().deleteAllFromRealm()
                realm.copyToRealmOrUpdate(stamina)
            }
        }
        return true
    }

    fun delete(): Boolean {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(StaminaRealm::class.java).findAll().deleteAllFromRealm()
            }
        }
        return true
    }
}
