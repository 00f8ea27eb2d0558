// Stands in for Realm Java's io.realm.Realm: a handle on the in-memory store of the default
// configuration (see RealmStore).
package io.realm

import android.content.Context
import android.os.Looper
import java.io.Closeable

class Realm private constructor(private val configuration: RealmConfiguration) : Closeable {
    private val store = configuration.store

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, clazz)

    /** A deep copy, detached from the store. */
    fun <E : RealmObject> copyFromRealm(realmObject: E): E = store.read { store.detach(realmObject) }

    fun <E : RealmObject> copyFromRealm(realmObjects: Iterable<E>): List<E> =
        store.read { realmObjects.map { store.detach(it) } }

    /** Inserts a copy, or overwrites the stored row with the same primary key. */
    fun <E : RealmObject> copyToRealmOrUpdate(realmObject: E): E = store.upsert(realmObject)

    fun <E : RealmObject> copyToRealmOrUpdate(objects: Iterable<E>): List<E> = objects.map { store.upsert(it) }

    /** Runs synchronously; on an exception every change is rolled back and the exception rethrown. */
    fun executeTransaction(transaction: Transaction) {
        check(configuration.isAllowWritesOnUiThread || Looper.getMainLooper()?.isCurrentThread != true) {
            "Running transactions on the UI thread has been disabled."
        }
        store.beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            store.rollback()
            throw e
        }
        store.commit()
    }

    /** The store outlives its handles. */
    override fun close() {
    }

    companion object {
        @Volatile
        private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        fun init(context: Context) {
            defaultConfiguration = RealmConfiguration.Builder().build()
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm =
            Realm(defaultConfiguration ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method."))
    }
}
