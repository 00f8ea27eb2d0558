/*
 * Builds a PairLiveData or TripleLiveData from two or three LiveData sources, bundling them into a
 * Pair or Triple for its constructor.
 */
package com.abc.kamacho2.presentation.common.livedata

import androidx.lifecycle.LiveData

inline fun <A, B> compositeLiveDataOf(
  first: LiveData<A>,
  second: LiveData<B>,
): PairLiveData<A, B> = PairLiveData(first to second)

inline fun <A, B, C> compositeLiveDataOf(
  first: LiveData<A>,
  second: LiveData<B>,
  third: LiveData<C>,
): TripleLiveData<A, B, C> = TripleLiveData(Triple(first, second, third))
