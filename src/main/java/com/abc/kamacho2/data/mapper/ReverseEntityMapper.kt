package com.abc.kamacho2.data.mapper

/**
 * Interface for mapping an entity object from a source to an returning object
 */
interface ReverseEntityMapper<out T, in R> {
    fun reverse(source: R): T
    /**
     * Unlike map, this overload takes only a non-null list; item order is kept.
     */
    fun reverse(sources: List<R>): List<T> =
            sources.map { reverse(it) }
}
