/*
 * Converts values into requests; the list overload keeps order, and empty stays empty.
 */
package com.abc.kamacho2.web.mapper

interface RequestMapper<T, R> {
    fun map(source: T): R
    fun map(sources: List<T>): List<R> = sources.map { map(it) }
}
