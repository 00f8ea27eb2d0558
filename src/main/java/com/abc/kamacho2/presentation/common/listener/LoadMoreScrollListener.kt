/*
 * Calls the listener on each non-upward scroll that brings the visible end of a
 * LinearLayoutManager list within leftOverCount items of its end, unless isEnable is false or the
 * list is empty.
 */
package com.abc.kamacho2.presentation.common.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * リストの終端をとらえリスナーを発火するクラスです。
 */
class LoadMoreScrollListener(
  private val leftOverCount: Int,
  private val listener: (RecyclerView) -> Unit,
) : RecyclerView.OnScrollListener() {
  var isEnable: Boolean = true

  override fun onScrolled(
    recyclerView: RecyclerView,
    dx: Int,
    dy: Int,
  ) {
    super.onScrolled(recyclerView, dx, dy)

    if (!isEnable) {
      return
    }

    if (dy < 0) {
      return
    }

    recyclerView
      .layoutManager
      .let { layoutManager ->
        layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        if (totalItemCount == 0) {
          return
        }
        // Example: with 50 items, leftOverCount 5, first visible position 40 and 6 children, the
        // sum is 46, which reaches 45, so the listener fires.
        val lastVisibleItem = layoutManager.findFirstVisibleItemPosition() + layoutManager.childCount
        if (totalItemCount - leftOverCount <= lastVisibleItem) {
          listener(recyclerView)
        }
      }
  }
}
