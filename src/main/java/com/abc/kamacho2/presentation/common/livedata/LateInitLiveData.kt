/*
 * A MutableLiveData typed to non-null values, whose getValue throws
 * UninitializedPropertyAccessException until a value is present. The inherited observe,
 * observeForever and removeObserver are hidden from Kotlin callers in favour of overloads that
 * take a NonNullObserver. Each of these is wrapped in a plain Observer, and the wrapper is
 * recorded in a map so that removeObserver can find it later.
 */
package com.abc.kamacho2.presentation.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class LateInitLiveData<T : Any> : MutableLiveData<T>() {
  /**
   * Maps each NonNullObserver to the wrapper registered with LiveData. Registering the same
   * observer twice keeps only the newest wrapper in the map.
   */
  private val observers: MutableMap<NonNullObserver<T>, Observer<T>> = mutableMapOf()

  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "use observe for NonNull.",
    replaceWith = ReplaceWith("observe(owner, NonNullObserver)"),
  )
  override fun observe(
    owner: LifecycleOwner,
    observer: Observer<in T>,
  ) {
    super.observe(owner, observer)
  }

  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "use observeForever for NonNull.",
    replaceWith = ReplaceWith("observeForever(nonNullObserver)"),
  )
  override fun observeForever(observer: Observer<in T>) {
    super.observeForever(observer)
  }

  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "use observe for NonNull.",
    replaceWith = ReplaceWith("removeObserver(nonNullObserver)"),
  )
  override fun removeObserver(observer: Observer<in T>) {
    super.removeObserver(observer)
  }

  @Suppress("DEPRECATION")
  fun observe(
    owner: LifecycleOwner,
    nonNullObserver: NonNullObserver<T>,
  ) {
    val observer = Observer<T> { nonNullObserver.onChanged(it) }
    observers[nonNullObserver] = observer
    super.observe(owner, observer)
  }

  @Suppress("DEPRECATION")
  fun observeForever(nonNullObserver: NonNullObserver<T>) {
    val observer = Observer<T> { nonNullObserver.onChanged(it) }
    observers[nonNullObserver] = observer
    super.observeForever(observer)
  }

  @Suppress("DEPRECATION")
  fun removeObserver(nonNullObserver: NonNullObserver<T>) {
    // Observers that were never registered are ignored. Otherwise the map entry is dropped, then
    // the wrapper is unsubscribed.
    val observer = observers[nonNullObserver] ?: return
    observers.remove(nonNullObserver)
    super.removeObserver(observer)
  }

  override fun getValue(): T {
    // Reading before a setValue, or before a posted value has reached the main thread, throws
    // instead of returning null.
    return super.getValue() ?: throw UninitializedPropertyAccessException()
  }

  override fun setValue(value: T) {
    super.setValue(value)
  }

  override fun postValue(value: T) {
    super.postValue(value)
  }
}
