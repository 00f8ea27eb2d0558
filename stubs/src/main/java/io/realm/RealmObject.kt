// Stands in for Realm Java's io.realm.RealmObject. An object returned by a query is the stored row
// itself ("managed"), so writes to its fields inside a transaction persist.
package io.realm

abstract class RealmObject {
    @Transient
    internal var store: RealmStore? = null

    fun deleteFromRealm() {
        (store ?: throw IllegalStateException("Object not managed by Realm")).delete(this)
    }
}
