/*
 * Stores the messages of each message box in the default Realm, along with a next-page token per
 * box. Like the box store, each call opens and closes its own Realm instance and returns detached
 * copies. Writes run in one transaction each. Messages are grouped by messageBoxId and filtered on
 * their unSent and send flags. Tokens live in their own table, so deleting a box's messages leaves
 * its token in place until removeNextPageToken is called.
 */
package com.abc.kamacho2.data.db

import com.abc.kamacho2.data.entity.realm.message.MessageNextPageTokenRealm
import com.abc.kamacho2.data.entity.realm.message.MessageRealm
import io.realm.Realm
import io.realm.Sort

object MessageDb {

    /**
     * Leaves out messages whose unSent flag is true and sorts the rest by id ascending, so ids 7,
     * 3, 5 come back as 3, 5, 7.
     */
    fun getList(messageBoxId: Int): List<MessageRealm> {
        Realm.getDefaultInstance().use { realm ->
            return realm.copyFromRealm(
                    realm.where(MessageRealm::class.java)
                            .equalTo(MessageRealm::messageBoxId.name, messageBoxId)
                            .equalTo(MessageRealm::unSent.name, false)
                            .findAll()
                            .sort(MessageRealm::id.name, Sort.ASCENDING)
            )
        }
    }

    /**
     * Inserts the message, or overwrites the stored one that shares its primary key.
     */
    fun addItem(model: MessageRealm) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(model)
            }
        }
    }

    /**
     * Stores the whole list in one transaction.
     */
    fun addItems(list: List<MessageRealm>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(list)
            }
        }
    }

    /**
     * Matches on the model's id, so a detached copy works. No match means nothing is deleted.
     */
    fun removeItem(model: MessageRealm) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(MessageRealm::class.java)
                    .equalTo(MessageRealm::id.name, model.id).findFirst()
                    ?.let { realmObject ->
                        realm.executeTransaction {
                            realmObject.deleteFromRealm()
                        }
                    }
        }
    }

    fun removeItem(messageId: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(MessageRealm::class.java)
                    .equalTo(MessageRealm::id.name, messageId).findFirst()
                    ?.let { realmObject ->
                        realm.executeTransaction {
                            realmObject.deleteFromRealm()
                        }
                    }
        }
    }

    /**
     * Deletes every message of the box, including unsent ones. The box's next-page token is kept.
     */
    fun removeList(messageBoxId: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(MessageRealm::class.java)
                    .equalTo(MessageRealm::messageBoxId.name, messageBoxId).findAll()
                    .let { realmObjects ->
                        realm.executeTransaction {
                            realmObjects.deleteAllFromRealm()
                        }
                    }
        }
    }

    /**
     * Overwrites any stored token record that shares this token's primary key.
     */
    fun setNextPageToken(token: MessageNextPageTokenRealm) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(token)
            }
        }
    }

    /**
     * Falls back to an empty string when the box has no stored token, or when the stored token is
     * null.
     */
    fun getNextPageToken(messageBoxId: Int): String {
        Realm.getDefaultInstance().use { realm ->
            return realm.where(MessageNextPageTokenRealm::class.java)
                    .equalTo(MessageNextPageTokenRealm::messageBoxId.name, messageBoxId).findFirst()
                    ?.nextPageToken ?: ""
        }
    }

    fun removeNextPageToken(messageBoxId: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(MessageNextPageTokenRealm::class.java)
                    .equalTo(MessageNextPageTokenRealm::messageBoxId.name, messageBoxId).findFirst()
                    ?.let { realmObject ->
                        realm.executeTransaction {
                            realmObject.deleteFromRealm()
                        }
                    }
        }
    }

    /**
     * Checks every message of the box, unsent ones included, and returns true as soon as one has
     * send set.
     */
    fun hasSendMessage(messageBoxId: Int): Boolean {
        Realm.getDefaultInstance().use { realm ->
            return realm.where(MessageRealm::class.java)
                    .equalTo(MessageRealm::messageBoxId.name, messageBoxId)
                    .findAll()
                    .firstOrNull { it.send } != null
        }
    }

    /**
     * Deletes all messages. Next-page tokens stay stored.
     */
    fun clear() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(MessageRealm::class.java)
                        .findAll()
                        .deleteAllFromRealm()
            }
        }
    }

}
