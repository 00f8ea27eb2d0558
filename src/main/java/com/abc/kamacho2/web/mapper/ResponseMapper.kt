/*
 * Same shape as RequestMapper, for responses; the list form maps each item in order.
 */
package com.abc.kamacho2.web.mapper

interface ResponseMapper<T, R> {
    fun map(source: T): R
    fun map(sources: List<T>): List<R> = sources.map { map(it) }
}
