/*
 * Wraps a load result as either nothing stored or a stored value, with storedTime set by now()
 * when the Stored wrapper is built.
 */
package com.abc.kamacho2.domain.model.store

import com.abc.kamacho2.domain.extension.now
import java.util.Calendar

sealed class StoreResult<T> {

    class NotStored<T> : StoreResult<T>()

    class Stored<T>(val value: T) : StoreResult<T>() {

        val storedTime: Calendar = now()

    }

}
