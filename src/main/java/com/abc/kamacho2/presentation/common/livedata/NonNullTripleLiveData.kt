package com.abc.kamacho2.presentation.common.livedata

/**
 * Emits the three sources' values whenever any changes, once all have a value. The sources are
 * observed only while this is active.
 */
class NonNullTripleLiveData<A : Any, B : Any, C : Any>(
  private val sources: Triple<LateInitLiveData<A>, LateInitLiveData<B>, LateInitLiveData<C>>,
) : LateInitLiveData<Triple<A, B, C>>() {
  private var first: A? = null
  private var second: B? = null
  private var third: C? = null
  private val firstObserver = NonNullObserver<A> { first = it; update() }
  private val secondObserver = NonNullObserver<B> { second = it; update() }
  private val thirdObserver = NonNullObserver<C> { third = it; update() }

  override fun onActive() {
    sources.first.observeForever(firstObserver)
    sources.second.observeForever(secondObserver)
    sources.third.observeForever(thirdObserver)
  }

  override fun onInactive() {
    sources.first.removeObserver(firstObserver)
    sources.second.removeObserver(secondObserver)
    sources.third.removeObserver(thirdObserver)
  }

  private fun update() {
    value = Triple(first ?: return, second ?: return, third ?: return)
  }
}
