/*
 * Realm model of a community keyed by id. imageUrl and title are stored as non-null, and createdAt
 * defaults to the moment the object is built.
 */
package com.abc.kamacho2.data.entity.realm.community

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.Date

open class CommunityRealm (
    @PrimaryKey
    var id: Int = 0,
    @Required
    var imageUrl: String = "",
    @Required
    var title: String = "",
    var category: Int = 0,
    var memberCount: Int = 0,
    var creatorId: Int = 0,
    var createdAt: Date = Date(),
    var joined: Boolean = false,
    var review: Boolean = false
): RealmObject()
