/*
 * Overloads of compositeLiveDataOf for LateInitLiveData sources, building NonNullPairLiveData or
 * NonNullTripleLiveData from a Pair or Triple of the inputs.
 */
package com.abc.kamacho2.presentation.common.livedata

inline fun <A : Any, B : Any> compositeLiveDataOf(
  first: LateInitLiveData<A>,
  second: LateInitLiveData<B>,
): NonNullPairLiveData<A, B> = NonNullPairLiveData(first to second)

inline fun <A : Any, B : Any, C : Any> compositeLiveDataOf(
  first: LateInitLiveData<A>,
  second: LateInitLiveData<B>,
  third: LateInitLiveData<C>,
): NonNullTripleLiveData<A, B, C> = NonNullTripleLiveData(Triple(first, second, third))
