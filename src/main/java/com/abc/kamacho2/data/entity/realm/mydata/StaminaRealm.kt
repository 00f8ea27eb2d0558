/*
 * Persists stamina counters as a Realm object keyed by id.
 */
package com.abc.kamacho2.data.entity.realm.mydata

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * All counters default to zero, so a fresh row has max zero.
 */
open class StaminaRealm(
    @PrimaryKey var id: Int = 0,
    var current: Int = 0,
    var max: Int = 0,
    var remainingCurrent: Int = 0,
    var remainingMax: Int = 0
): RealmObject() {
}
