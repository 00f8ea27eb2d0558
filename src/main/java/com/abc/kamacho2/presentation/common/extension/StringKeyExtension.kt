/*
 * Gives StringKey enums their constant name as a key, as in Bundle argument keys. Lookups also
 * match by name.
 */
@file:JvmName("StringKeyKt")

package com.abc.kamacho2.presentation.common.extension

val <T> T.value: String where T : Enum<T>, T : StringKey
    get() = name

/**
 * Throws NoSuchElementException for an unknown name.
 */
inline infix fun <reified T> Array<T>.resolve(value: String): T where T : Enum<T>, T : StringKey =
    first { it.value == value }

inline infix fun <reified T> Array<T>.resolveOrNull(value: String): T? where T : Enum<T>, T : StringKey =
    firstOrNull { it.value == value }

inline fun <reified T> Array<T>.resolve(value: String, defaultValue: T): T where T : Enum<T>, T : StringKey =
    (this resolveOrNull value) ?: defaultValue
