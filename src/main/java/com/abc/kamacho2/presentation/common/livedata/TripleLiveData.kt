package com.abc.kamacho2.presentation.common.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits the three sources' current values whenever any of them changes.
 */
class TripleLiveData<A, B, C>(
  sources: Triple<LiveData<A>, LiveData<B>, LiveData<C>>,
) : MediatorLiveData<Triple<A?, B?, C?>>() {
  init {
    val (first, second, third) = sources
    addSource(first) { value = Triple(it, second.value, third.value) }
    addSource(second) { value = Triple(first.value, it, third.value) }
    addSource(third) { value = Triple(first.value, second.value, it) }
  }
}
