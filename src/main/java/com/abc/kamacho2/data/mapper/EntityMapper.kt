package com.abc.kamacho2.data.mapper

/**
 * Interface for mapping an entity object from a source to an returning object
 */
interface EntityMapper<in T, R> {
    fun map(source: T): R
    /**
     * A null list maps to an empty list, never to null.
     */
    fun map(sources: List<T>?): List<R> =
            sources?.map { map(it) } ?: emptyList()
}
