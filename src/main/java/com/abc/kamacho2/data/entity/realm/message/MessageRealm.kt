/*
 * Persists one message as a Realm row with a unique id, its box, user and sender ids, and the
 * message text.
 */
package com.abc.kamacho2.data.entity.realm.message

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.Date

/**
 * Defaults on every parameter yield the no-argument constructor that Realm requires.
 */
open class MessageRealm(
    @PrimaryKey var id: Int = 0,
    var messageBoxId: Int = 0,
    var userId: Int = 0,
    var senderId: Int = 0,
    var category: Int = 0,
    @Required var message: String = "",
    var createdDate: Date = Date(),
    var send: Boolean = false,
    var unSent: Boolean = false
): RealmObject() {
}
