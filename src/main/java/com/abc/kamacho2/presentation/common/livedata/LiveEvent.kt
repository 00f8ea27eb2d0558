/*
 * A LiveData that delivers each value set by call once per tag. call clears the record of
 * dispatched tags, and each tagged observer records its tag on first delivery and skips later
 * ones. This includes redeliveries when its owner becomes active again.
 */
package com.abc.kamacho2.presentation.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArrayList

open class LiveEvent<T> : LiveData<T>() {
  private val dispatchedTagList = CopyOnWriteArrayList<String>()

  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Multiple observers registered but only one will be notified of changes. set tags for each observer.",
    replaceWith = ReplaceWith("observe(owner, \"\", observer)"),
  )
  override fun observe(
    owner: LifecycleOwner,
    observer: Observer<in T>,
  ) {
    this.observe(owner, "", observer)
  }

  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Multiple observers registered but only one will be notified of changes. set tags for each observer.",
    replaceWith = ReplaceWith("observeForever(\"\", observer)"),
  )
  override fun observeForever(observer: Observer<in T>) {
    super.observeForever(observer)
  }

  fun observe(
    owner: LifecycleOwner,
    tag: String,
    observer: Observer<in T>,
  ) {
    super.observe(
      owner,
      Observer<T> {
        // Prefixing the owner's class name gives the same tag under two owner classes separate
        // deliveries, while two instances of one class share one.
        val actualTag = "${owner.javaClass.name}#$tag"
        if (!dispatchedTagList.contains(actualTag)) {
          dispatchedTagList.add(actualTag)
          observer.onChanged(it)
        }
      },
    )
  }

  fun observeForever(
    tag: String,
    observer: Observer<in T>,
  ) {
    super.observeForever(
      Observer<T> {
        if (!dispatchedTagList.contains(tag)) {
          dispatchedTagList.add(tag)
          observer.onChanged(it)
        }
      },
    )
  }

  /**
   * The dispatched record is cleared before setValue, which must run on the main thread, so every
   * tag receives the new value.
   */
  fun call(t: T) {
    dispatchedTagList.clear()
    value = t
  }
}
