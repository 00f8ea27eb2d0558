/*
 * Realm model that stores one non-null paging token per message box, keyed by messageBoxId.
 */
package com.abc.kamacho2.data.entity.realm.message

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class MessageNextPageTokenRealm (
    @PrimaryKey
    var messageBoxId: Int = 0,
    @Required
    var nextPageToken: String = ""
) : RealmObject()
