package com.abc.kamacho2.presentation.common.livedata

import androidx.lifecycle.Observer

/**
 * An Observer that is only given non-null values; being an Observer, LiveEvent.observe takes it too.
 */
fun interface NonNullObserver<T> : Observer<T> {
  override fun onChanged(t: T)
}
