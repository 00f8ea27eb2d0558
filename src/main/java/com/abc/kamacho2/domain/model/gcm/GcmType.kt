/*
 * Serializable enum of numeric type ids; resolve maps an integer id back to its constant.
 */
package com.abc.kamacho2.domain.model.gcm

import java.io.Serializable

enum class GcmType(val id: Int) : Serializable {
    Unknown(-1),
    Message(0),
    Greeting(1);

    companion object {
        @JvmStatic
        fun resolve(id: Int): GcmType {
            // Any id with no matching constant, such as 5, falls back to Unknown.
            return values().find { it.id == id } ?: Unknown
        }
    }
}
