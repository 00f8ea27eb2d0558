package com.abc.kamacho2.data.mapper

/**
 * Interface for mapping an entity object from a source to an returning object and vice versa
 */
interface ReversibleEntityMapper<T, R> : EntityMapper<T, R>, ReverseEntityMapper<T, R>
