// Stands in for Realm Java's io.realm.RealmResults: the rows a query matched, as a snapshot.
package io.realm

class RealmResults<E : RealmObject> internal constructor(
    private val store: RealmStore,
    private val clazz: Class<E>,
    private val rows: List<E>
) : AbstractList<E>() {
    override val size: Int get() = rows.size

    override fun get(index: Int): E = rows[index]

    fun sort(fieldName: String, sortOrder: Sort): RealmResults<E> {
        val field = RealmStore.field(clazz, fieldName)
        val order = compareBy<E> { field.get(it) as Comparable<*>? }
        return RealmResults(store, clazz, rows.sortedWith(if (sortOrder == Sort.ASCENDING) order else order.reversed()))
    }

    fun deleteAllFromRealm(): Boolean {
        // The deleted rows stay in this list, while Realm Java's live results would be empty
        // afterwards.
        rows.forEach { store.delete(it) }
        return rows.isNotEmpty()
    }
}
