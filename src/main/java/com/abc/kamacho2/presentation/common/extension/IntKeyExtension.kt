/*
 * Gives IntKey enums Int codes and looks constants up by code.
 */
@file:JvmName("IntKeyKt")

package com.abc.kamacho2.presentation.common.extension

/**
 * Offset from ordinal, so reordering constants changes every code: the third constant, ordinal 2,
 * gives 1002.
 */
val <T> T.value: Int where T : Enum<T>, T : IntKey
    get() = ordinal + 1000

/**
 * Throws NoSuchElementException when no constant has this code.
 */
inline infix fun <reified T> Array<T>.resolve(value: Int): T where T : Enum<T>, T : IntKey =
    first { it.value == value }

inline infix fun <reified T> Array<T>.resolveOrNull(value: Int): T? where T : Enum<T>, T : IntKey =
    firstOrNull { it.value == value }

inline fun <reified T> Array<T>.resolve(value: Int, defaultValue: T): T where T : Enum<T>, T : IntKey =
    (this resolveOrNull value) ?: defaultValue

inline infix fun <reified T> Int.resolveBy(values: Array<T>): T where T : Enum<T>, T : IntKey =
    values resolve this
