/*
 * Common contract for start-up steps that each set up one facility from an Android Context.
 */
package com.abc.kamacho2.initializer

import android.content.Context

/**
 * Initializer interface
 */
interface Initializer {
    fun initialize(context: Context)
}
