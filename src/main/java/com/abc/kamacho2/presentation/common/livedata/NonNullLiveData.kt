/*
 * A LateInitLiveData seeded with initialValue at construction, so it holds a value from the start.
 */
package com.abc.kamacho2.presentation.common.livedata

open class NonNullLiveData<T : Any>(
  initialValue: T,
) : LateInitLiveData<T>() {
  init {
    value = initialValue
  }
}
