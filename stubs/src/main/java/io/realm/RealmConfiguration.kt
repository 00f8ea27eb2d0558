// Stands in for Realm Java's io.realm.RealmConfiguration. Each configuration opens its own store in
// memory, which starts empty, as a fresh install does; so the migration never has an older file to
// upgrade and is only kept.
package io.realm

class RealmConfiguration private constructor(
    val encryptionKey: ByteArray?,
    val isAllowWritesOnUiThread: Boolean,
    val schemaVersion: Long,
    val migration: RealmMigration?
) {
    internal val store = RealmStore()

    class Builder {
        private var key: ByteArray? = null
        private var allowWritesOnUiThread = false
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun encryptionKey(key: ByteArray): Builder {
            require(key.size == 64) { "The provided key must be 64 bytes. Yours was: ${key.size}" }
            this.key = key
            return this
        }

        fun allowWritesOnUiThread(allowWritesOnUiThread: Boolean): Builder {
            this.allowWritesOnUiThread = allowWritesOnUiThread
            return this
        }

        fun schemaVersion(schemaVersion: Long): Builder {
            this.schemaVersion = schemaVersion
            return this
        }

        fun migration(migration: RealmMigration): Builder {
            this.migration = migration
            return this
        }

        fun build() = RealmConfiguration(key, allowWritesOnUiThread, schemaVersion, migration)
    }
}
