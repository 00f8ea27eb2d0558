/*
 * Realm model of one message-box entry keyed by id. It holds a user's photo URL and nickname plus
 * a message's sender, category, non-null text, date and read flag, and createdDate defaults to
 * construction time.
 */
package com.abc.kamacho2.data.entity.realm.message

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.Date

open class MessageBoxRealm (
    @PrimaryKey
    var id: Int = 0,
    var messageBoxId: Int = 0,
    var lastMessageId: Int = 0,
    var userId: Int = 0,
    @Required
    var mainPhotoUrl: String = "",
    @Required
    var nickname: String = "",
    var messageId: Int = 0,
    var senderId: Int = 0,
    var category: Int = 0,
    @Required
    var message: String = "",
    var createdDate: Date = Date(),
    var read: Boolean = false

): RealmObject()
