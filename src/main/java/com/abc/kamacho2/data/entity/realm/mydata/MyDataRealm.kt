/*
 * Persists one user's profile as a Realm object keyed by userId, with photo URLs, nickname,
 * timestamps and linked communities.
 */
package com.abc.kamacho2.data.entity.realm.mydata

import com.abc.kamacho2.data.entity.realm.community.CommunityRealm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.Date

open class MyDataRealm(
    @PrimaryKey var userId: Int = 0,
    @Required var mainPhotoUrl: String = "",
    @Required var headerPhotoUrl: String = "",
    @Required var nickname: String = "",
    @Required var tweet: String = "",
    var age: Int = 0,
    var gender: Int = 0,
    var createdAt: Date = Date(),
    var accessedAt: Date = Date(),
    var communities: RealmList<CommunityRealm> = RealmList<CommunityRealm>()
): RealmObject() {
}
