/*
 * Wraps a caller's view in a Material transient bottom bar with a transparent background, a click
 * hook and a 3.5 second default duration. Subclasses supply the view and may change the duration
 * after this init has run.
 */
package com.abc.kamacho2.presentation.common.toast

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.BaseTransientBottomBar

abstract class BaseToast(
    parent: ViewGroup,
    content: View,
    contentViewCallback: BaseTransientBottomBar.ContentViewCallback = ContentViewCallback()
) : BaseTransientBottomBar<BaseToast>(parent, content, contentViewCallback) {
    /**
     * Receives Unit on each click of the bar's view, and stays null until a caller sets it.
     */
    var onClickToastListener: ((Unit) -> Unit)? = null

    init {
        view.apply {
            setBackgroundColor(Color.TRANSPARENT)
            // The listener is read at click time, so setting it after construction still takes
            // effect.
            setOnClickListener { onClickToastListener?.invoke(Unit) }
        }
        setDuration(3_500)
    }

    /**
     * Empty bodies mean the content view gets no animation of its own.
     */
    private class ContentViewCallback : BaseTransientBottomBar.ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) = Unit
        override fun animateContentOut(delay: Int, duration: Int) = Unit
    }
}
