// Stands in for Realm Java's io.realm.annotations.Required: the field may not hold null.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Required
