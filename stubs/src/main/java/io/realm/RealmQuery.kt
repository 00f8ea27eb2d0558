// Stands in for Realm Java's io.realm.RealmQuery: equality conditions, ANDed.
package io.realm

import java.lang.reflect.Field

class RealmQuery<E : RealmObject> internal constructor(
    private val store: RealmStore,
    private val clazz: Class<E>
) {
    private val conditions = ArrayList<Pair<Field, Any?>>()

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = condition(fieldName, value)

    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = condition(fieldName, value)

    fun findFirst(): E? = matches().firstOrNull()

    fun findAll(): RealmResults<E> = RealmResults(store, clazz, matches())

    fun count(): Long = matches().size.toLong()

    private fun condition(fieldName: String, value: Any?): RealmQuery<E> {
        conditions.add(RealmStore.field(clazz, fieldName) to value)
        return this
    }

    /**
     * Values are compared with equals on boxed values, so an Int never matches a Long field,
     * unlike Realm Java.
     */
    private fun matches(): List<E> =
        store.rows(clazz).filter { row -> conditions.all { (field, value) -> field.get(row) == value } }
}
