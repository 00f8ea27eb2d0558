package com.abc.kamacho2.presentation.common.extension

/**
 * Marks enums whose key value is an Int derived from ordinal.
 */
interface IntKey
