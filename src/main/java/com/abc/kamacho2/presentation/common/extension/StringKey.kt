/*
 * Marks enums whose key value is their constant name.
 */
package com.abc.kamacho2.presentation.common.extension

interface StringKey
