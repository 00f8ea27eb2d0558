/*
 * Button that plays a press animation on touch down and a cancel animation once when the finger
 * leaves its bounds. On lift it plays a bouncing release animation, unless the gesture was
 * cancelled. Every constructor loads the three animations through initialize. The cancelled flag
 * links the move, up and cancel events of one gesture and is cleared when the gesture ends.
 */
package com.abc.kamacho2.presentation.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.Button
import com.abc.kamacho2.presentation.R

class BoundButton : Button {

  private lateinit var pathDown: Animation //ボタン押下時アニメーション
  private lateinit var pathUp: Animation //ボタンアップ時アニメーション
  private lateinit var pathCancel: Animation //ボタンキャンセル時アニメーション
  private var cancelled = false //ボタン操作がキャンセルされたか否か

  constructor(context: Context) : super(context) {
    initialize(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initialize(context)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int)
      : super(context, attrs, defStyle) {
    initialize(context)
  }

  @SuppressLint("Recycle")
  private fun initialize(context: Context) {
    pathDown = AnimationUtils.loadAnimation(context, R.anim.button_bound_down)
    pathUp = AnimationUtils.loadAnimation(context, R.anim.button_bound_up)
    pathCancel = AnimationUtils.loadAnimation(context, R.anim.button_bound_cancel)

    // Only the release animation gets the bounce curve; the others keep whatever their resources
    // specify.
    pathUp.interpolator = BoundButtonInterpolator()
  }

  /**
   * ボタンを跳ね返らせるためのアニメーション処理
   */
  inner class BoundButtonInterpolator : Interpolator {
    /**
     * With c = (1 - cos(2.5πv)) / 2, the output rises from 0 at v=0 to 2 at v=0.4. It falls to 0.5
     * at v=0.8 and ends at 1 at v=1. The three segments meet at the boundaries, so the curve has
     * no jumps.
     */
    override fun getInterpolation(v: Float): Float {
      if (v < 0.4) {
        return (Math.cos(v * 2.5 * Math.PI + Math.PI) / 2 + 0.5).toFloat() * 2
      } else if (v < 0.8) {
        return (Math.cos(v * 2.5 * Math.PI + Math.PI) / 2 + 0.5).toFloat() * 1.5f + 0.5f
      }
      return (Math.cos(v * 2.5 * Math.PI + Math.PI) / 2 + 0.5).toFloat() * 1.0f + 0.5f
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        startAnimation(pathDown)
      }

      MotionEvent.ACTION_MOVE -> {
        // 触っているだけならなにもしない
        // キャンセルモーションであれば一回だけ実行
        if (!cancelled
            && (event.x < 0 || width < event.x
                || event.y < 0 || height < event.y)) {
          // Coordinates are relative to this view, so x=-5 or x>width counts as outside; the flag
          // makes the cancel animation start only once per gesture.
          cancelled = true
          startAnimation(pathCancel)
        }
      }

      MotionEvent.ACTION_UP -> {
        // A cancelled gesture only clears the flag here, so the bounce does not play after leaving
        // the button.
        if (cancelled) {
          cancelled = false
        } else {
          startAnimation(pathUp)
        }
      }

      // A gesture taken over by a parent ends here instead, so the flag is reset for the next one.
      MotionEvent.ACTION_CANCEL -> {
        cancelled = false
      }

      else -> {
      }
    }

    // The event always goes on to Button, so the animations never stop normal press and click
    // handling.
    return super.onTouchEvent(event)
  }
}
