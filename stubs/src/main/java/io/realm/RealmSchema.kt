// Stands in for Realm Java's io.realm.RealmSchema: the classes of a store by name.
package io.realm

class RealmSchema internal constructor() {
    private val classes = LinkedHashMap<String, RealmObjectSchema>()

    fun create(className: String): RealmObjectSchema {
        check(className !in classes) { "Class already exists: $className" }
        return RealmObjectSchema(className).also { classes[className] = it }
    }

    operator fun get(className: String): RealmObjectSchema? = classes[className]
}
