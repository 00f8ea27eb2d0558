// Stands in for Realm Java's io.realm.annotations.PrimaryKey: marks the field copyToRealmOrUpdate upserts by.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
