// Stands in for Realm Java's io.realm.RealmMigration.
package io.realm

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
