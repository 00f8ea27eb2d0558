// Stands in for Realm Java's io.realm.RealmList: a list field of a RealmObject. Unmanaged it is a
// plain list; copyToRealmOrUpdate stores its elements by their primary key.
package io.realm

open class RealmList<E> : ArrayList<E>()
