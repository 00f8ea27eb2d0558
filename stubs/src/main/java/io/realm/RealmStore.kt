// Part of the Realm stand-in (no class of Realm Java): the rows of one configuration, per class and
// keyed by @PrimaryKey, in memory. One lock makes it safe across threads; a transaction holds it
// from begin to commit or rollback, and keeps the state to roll back to.
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class RealmStore {
    private val lock = ReentrantLock()
    private var tables = HashMap<Class<*>, LinkedHashMap<Any?, RealmObject>>()
    private var writer: Thread? = null
    private var saved: Pair<HashMap<Class<*>, LinkedHashMap<Any?, RealmObject>>, Map<RealmObject, List<Any?>>>? = null

    /**
     * Waits for any transaction open on another thread to end, whereas Realm Java readers see the
     * last committed state without waiting.
     */
    fun <T> read(block: () -> T): T = lock.withLock(block)

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> rows(clazz: Class<E>): List<E> = read { tables[clazz]?.values?.toList() as List<E>? ?: emptyList() }

    fun beginTransaction() {
        lock.lock()
        if (writer != null) {
            lock.unlock()
            throw IllegalStateException("The Realm is already in a write transaction.")
        }
        writer = Thread.currentThread()
        val values = IdentityHashMap<RealmObject, List<Any?>>()
        tables.values.forEach { table -> table.values.forEach { row -> values[row] = fields(row.javaClass).map { save(it.get(row)) } } }
        saved = HashMap(tables.mapValues { LinkedHashMap(it.value) }) to values
    }

    fun commit() {
        saved = null
        writer = null
        lock.unlock()
    }

    fun rollback() {
        val (savedTables, values) = saved!!
        tables = savedTables
        values.forEach { (row, rowValues) ->
            fields(row.javaClass).forEachIndexed { i, field -> field.set(row, save(rowValues[i])) }
            row.store = this
        }
        commit()
    }

    fun <E : RealmObject> upsert(obj: E): E {
        checkWrite()
        // Child objects are upserted here too, so a child class without a @PrimaryKey throws,
        // whereas Realm Java inserts such a child as a new object.
        val key = primaryKey(obj.javaClass)
        val table = tables.getOrPut(obj.javaClass) { LinkedHashMap() }
        val row = table[key.get(obj)]?.let { obj.javaClass.cast(it) } ?: obj.javaClass.getDeclaredConstructor().newInstance()
        fields(obj.javaClass).forEach { it.set(row, attach(it.get(obj))) }
        row.store = this
        table[key.get(row)] = row
        return row
    }

    fun delete(row: RealmObject) {
        checkWrite()
        val table = tables[row.javaClass]
        val key = primaryKey(row.javaClass).get(row)
        if (table?.get(key) === row) table.remove(key)
        // The removed object keeps its fields readable, whereas Realm Java invalidates it and
        // throws on access.
        row.store = null
    }

    fun <E : RealmObject> detach(obj: E): E {
        val copy = obj.javaClass.getDeclaredConstructor().newInstance()
        fields(obj.javaClass).forEach { it.set(copy, detachValue(it.get(obj))) }
        return copy
    }

    /**
     * Only upsert and delete check this, so a direct field write on a stored row outside a
     * transaction goes through, whereas Realm Java throws.
     */
    private fun checkWrite() =
        check(writer === Thread.currentThread()) { "Cannot modify managed objects outside of a write transaction." }

    /** Children are stored by their own primary key, lists hold the stored children. */
    private fun attach(value: Any?): Any? = when (value) {
        is RealmObject -> upsert(value)
        is RealmList<*> -> value.mapTo(RealmList()) { attach(it) }
        is Date -> Date(value.time)
        else -> value
    }

    private fun detachValue(value: Any?): Any? = when (value) {
        is RealmObject -> detach(value)
        is RealmList<*> -> value.mapTo(RealmList()) { detachValue(it) }
        is Date -> Date(value.time)
        else -> value
    }

    /** A copy of a field's value for the rollback state: lists and dates are mutable. */
    private fun save(value: Any?): Any? = when (value) {
        is RealmList<*> -> value.mapTo(RealmList()) { it }
        is Date -> Date(value.time)
        else -> value
    }

    companion object {
        private val fieldsByClass = ConcurrentHashMap<Class<*>, List<Field>>()

        /** The persisted fields: those of the entity class and its superclasses below RealmObject. */
        fun fields(clazz: Class<*>): List<Field> = fieldsByClass.getOrPut(clazz) {
            generateSequence(clazz) { it.superclass }.takeWhile { it != RealmObject::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
                .onEach { it.isAccessible = true }
                .toList()
        }

        fun field(clazz: Class<*>, fieldName: String): Field = fields(clazz).firstOrNull { it.name == fieldName }
            ?: throw IllegalArgumentException("Invalid field name: '$fieldName' in ${clazz.simpleName}")

        fun primaryKey(clazz: Class<*>): Field = fields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
            ?: throw IllegalArgumentException("${clazz.simpleName} has no primary key defined")
    }
}
