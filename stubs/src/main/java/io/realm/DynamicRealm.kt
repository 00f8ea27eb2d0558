// Stands in for Realm Java's io.realm.DynamicRealm: the schema a RealmMigration edits.
package io.realm

class DynamicRealm internal constructor(val schema: RealmSchema)
