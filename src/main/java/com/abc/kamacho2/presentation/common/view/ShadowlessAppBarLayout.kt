/*
 * AppBarLayout that appends a border view from a layout resource on its first attach. On every
 * attach it replaces its state list animator with one loaded from resources.
 */
package com.abc.kamacho2.presentation.common.view

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.abc.kamacho2.presentation.R
import com.google.android.material.appbar.AppBarLayout

/**
 * 影なし、影ありを切り替えることができるAppBarLayout
 */
class ShadowlessAppBarLayout
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {

  private var hasBorder = false

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // 一番下にボーダー用のViewを追加して、AnimationXMLによって影の代替ボーダーを表示する
    // (once: the layout can be attached again)
    if (!hasBorder) {
      View.inflate(context, R.layout.view_appbar_layout_border, this)
      hasBorder = true
    }

    // This runs on every attach, overwriting any animator assigned while the view was detached.
    stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.appbar_state_unelevated_animator)
  }
}
