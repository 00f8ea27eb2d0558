/*
 * Holds push notification switches for greetings, messages and notices, plus an SMS authentication
 * flag, as a Realm object keyed by id; every flag defaults to false.
 */
package com.abc.kamacho2.data.entity.realm.setting

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ConfigRealm(
        @PrimaryKey var id:Int = 0,
        var pushGreeting:Boolean = false,
        var pushMessage:Boolean = false,
        var pushNotice:Boolean = false,
        var smsAuthed:Boolean = false
): RealmObject()
