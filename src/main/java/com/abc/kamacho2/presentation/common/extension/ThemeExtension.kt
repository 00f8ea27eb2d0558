/*
 * Lets an activity's content view lay out beneath the status bar by setting stable, fullscreen
 * layout flags on it.
 */
package com.abc.kamacho2.presentation.common.extension

import android.app.Activity
import android.view.View

// ステータスバー領域にオーバーレイさせるよう設定を初期化
fun Activity.initOverlayStatusBarSettings() {
  findViewById<View>(android.R.id.content).systemUiVisibility =
    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}
