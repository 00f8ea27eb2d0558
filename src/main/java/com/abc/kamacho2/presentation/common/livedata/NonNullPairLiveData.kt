package com.abc.kamacho2.presentation.common.livedata

/**
 * Emits both sources' values whenever either changes, once both have a value. The sources are
 * observed only while this is active.
 */
class NonNullPairLiveData<A : Any, B : Any>(
  private val sources: Pair<LateInitLiveData<A>, LateInitLiveData<B>>,
) : LateInitLiveData<Pair<A, B>>() {
  private var first: A? = null
  private var second: B? = null
  private val firstObserver = NonNullObserver<A> { first = it; update() }
  private val secondObserver = NonNullObserver<B> { second = it; update() }

  override fun onActive() {
    sources.first.observeForever(firstObserver)
    sources.second.observeForever(secondObserver)
  }

  override fun onInactive() {
    sources.first.removeObserver(firstObserver)
    sources.second.removeObserver(secondObserver)
  }

  private fun update() {
    value = Pair(first ?: return, second ?: return)
  }
}

/**
 * The extension form of compositeLiveDataOf(first, second).
 */
fun <A : Any, B : Any> LateInitLiveData<A>.compositeLiveDataOf(
  second: LateInitLiveData<B>,
): NonNullPairLiveData<A, B> = NonNullPairLiveData(this to second)
