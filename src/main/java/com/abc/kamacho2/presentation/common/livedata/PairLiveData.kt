package com.abc.kamacho2.presentation.common.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits both sources' current values whenever either of them changes.
 */
class PairLiveData<A, B>(
  sources: Pair<LiveData<A>, LiveData<B>>,
) : MediatorLiveData<Pair<A?, B?>>() {
  init {
    val (first, second) = sources
    addSource(first) { value = it to second.value }
    addSource(second) { value = first.value to it }
  }
}
