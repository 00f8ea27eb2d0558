// Stands in for Realm Java's io.realm.FieldAttribute, used by RealmObjectSchema.addField.
package io.realm

enum class FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
