// Stands in for Realm Java's io.realm.RealmObjectSchema: the fields of one class by name.
package io.realm

class RealmObjectSchema internal constructor(val className: String) {
    /** Field name to its type: a Class, or the RealmObjectSchema of a list's elements. */
    private val fields = LinkedHashMap<String, Any>()

    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute): RealmObjectSchema {
        check(fieldName !in fields) { "Field already exists in $className: $fieldName" }
        fields[fieldName] = fieldType
        return this
    }

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema {
        check(fieldName !in fields) { "Field already exists in $className: $fieldName" }
        fields[fieldName] = objectSchema
        return this
    }
}
