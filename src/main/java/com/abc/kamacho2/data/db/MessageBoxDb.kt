/*
 * Stores message-box records in the default Realm and reads them back, with an unread flag on each
 * record. Every method opens its own Realm instance and closes it through use, so no state is kept
 * between calls. Reads hand back detached copies made by copyFromRealm, which stay valid after the
 * instance closes. Writes and deletes each run in a single transaction. read and readAll set the
 * flag that haveNews and getNewCount count.
 */
package com.abc.kamacho2.data.db

import com.abc.kamacho2.data.entity.realm.message.MessageBoxRealm
import io.realm.Realm
import io.realm.Sort

object MessageBoxDb {

    /**
     * Returns a detached copy of the first record with this messageBoxId, or null when none
     * matches.
     */
    fun get(messageBoxId: Int): MessageBoxRealm? {
        Realm.getDefaultInstance().use { realm ->
            realm.where(MessageBoxRealm::class.java)
                    .equalTo(MessageBoxRealm::messageBoxId.name, messageBoxId).findFirst()
                    ?.let {
                        return realm.copyFromRealm(it)
                    }
            return null
        }
    }

    /**
     * Sorted newest first by createdDate, so records created at 09:00, 11:00 and 10:00 come back
     * as 11:00, 10:00, 09:00. An empty table gives an empty list.
     */
    fun getList(): List<MessageBoxRealm> {
        Realm.getDefaultInstance().use { realm ->
            return realm.copyFromRealm(
                    realm.where(MessageBoxRealm::class.java)
                            .findAll()
                            .sort(MessageBoxRealm::createdDate.name, Sort.DESCENDING))
        }
    }

    /**
     * Inserts the model, or overwrites the stored record that shares its primary key.
     */
    fun addItem(model: MessageBoxRealm) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(model)
            }
        }
    }

    /**
     * The whole list is written in one transaction, so if the transaction fails, none of the items
     * are stored.
     */
    fun addItems(list: List<MessageBoxRealm>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(list)
            }
        }
    }

    /**
     * Looks the record up again by the model's messageBoxId, so a detached copy from get can be
     * passed in. No match means nothing is deleted.
     */
    fun removeItem(model: MessageBoxRealm) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(MessageBoxRealm::class.java)
                    .equalTo(MessageBoxRealm::messageBoxId.name, model.messageBoxId).findFirst()
                    ?.let { realmObject ->
                        realm.executeTransaction {
                            realmObject.deleteFromRealm()
                        }
                    }
        }
    }

    fun removeItem(messageBoxId: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(MessageBoxRealm::class.java)
                    .equalTo(MessageBoxRealm::messageBoxId.name, messageBoxId).findFirst()
                    ?.let { realmObject ->
                        realm.executeTransaction {
                            realmObject.deleteFromRealm()
                        }
                    }
        }
    }

    /**
     * The managed object may only be changed inside a transaction. An unknown id leaves the data
     * unchanged.
     */
    fun read(messageBoxId: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(MessageBoxRealm::class.java)
                    .equalTo(MessageBoxRealm::messageBoxId.name, messageBoxId).findFirst()
                    ?.let { realmObject ->
                        realm.executeTransaction {
                            realmObject.read = true
                        }
                    }
        }
    }

    /**
     * Only records still unread are fetched, then every one of them is marked read in one
     * transaction.
     */
    fun readAll() {
        Realm.getDefaultInstance().use { realm ->
            realm.where(MessageBoxRealm::class.java)
                    .equalTo(MessageBoxRealm::read.name, false)
                    .findAll()
                    .let { result ->
                        realm.executeTransaction {
                            result.forEach {
                                it.read = true
                            }
                        }
                    }
        }
    }

    /**
     * True when at least one record has read set to false.
     */
    fun haveNews(): Boolean {
        Realm.getDefaultInstance().use { realm ->
            return realm.where(MessageBoxRealm::class.java)
                    .equalTo(MessageBoxRealm::read.name, false)
                    .count() > 0L
        }
    }

    /**
     * Realm counts as a Long, and that value is narrowed to Int here.
     */
    fun getNewCount(): Int {
        Realm.getDefaultInstance().use { realm ->
            return realm.where(MessageBoxRealm::class.java)
                    .equalTo(MessageBoxRealm::read.name, false)
                    .count().toInt()
        }
    }

    /**
     * Deletes every message-box record. MessageDb's message and token tables are not touched.
     */
    fun clear() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(MessageBoxRealm::class.java)
                        .findAll()
                        .deleteAllFromRealm()
            }
        }
    }
}
