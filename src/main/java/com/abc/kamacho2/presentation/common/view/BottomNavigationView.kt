/*
 * Builds a bottom tab bar on AHBottomNavigation with one item per Tab entry, in declaration order,
 * so a tab's position always equals its enum ordinal. onFinishInflate sets the colours and adds
 * the items. It also installs a selection listener that reports newly chosen tabs through
 * onSelectedTabListener. setBadge then writes a count or an empty string onto a tab found by its
 * ordinal.
 */
package com.abc.kamacho2.presentation.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.abc.kamacho2.domain.model.maintab.TabBadge
import com.abc.kamacho2.presentation.R
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem

class BottomNavigationView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : AHBottomNavigation(context, attrs, defStyleAttr) {

  var onSelectedTabListener: ((Tab) -> Unit)? = null

  enum class Tab(@StringRes val tabNameRes: Int,
      @DrawableRes val iconRes: Int) {
    MyPage(R.string.tab_mypage, R.drawable.ic_bottombar_mypage),
    Greeting(R.string.tab_greeting, R.drawable.ic_bottombar_greeting),
    Message(R.string.tab_message, R.drawable.ic_bottombar_message),
    Community(R.string.tab_community, R.drawable.ic_bottombar_community)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    // ボトムナビのアイテム(タブ)の選択時の色
    accentColor = ContextCompat.getColor(this.context, R.color.colorAccent)
    // ボトムナビのアイテム(タブ)の未選択時の色
    inactiveColor = Color.parseColor("#999999")
    setUseElevation(true)

    addItems(Tab.values().map { AHBottomNavigationItem(context.getString(it.tabNameRes), it.iconRes) })

    // タブ選択時のアニメーションを無効化(AHBottomNavigation設定)
    disableTabSelectAnimation()

    // タブ選択時のリスナーにイベント通知処理
    setOnTabSelectedListener { position, wasSelected ->
      if (!wasSelected) {
        val tab = Tab.values()[position]
        onSelectedTabListener?.invoke(tab)
      }
      // Reselecting the current tab skips the callback and returns false; a new tab returns true.
      return@setOnTabSelectedListener !wasSelected
    }
  }

  /**
   * 引数で渡ってきたBadgeの情報に応じてボトムナビ各タブのバッジ表示を更新する
   */
  fun setBadge(badge: TabBadge, tab: BottomNavigationView.Tab) {
    // For example, SHOW with a count of 3 gives "3"; any other status gives an empty string.
    val notification = when (badge.status) {
      TabBadge.BadgeStatus.SHOW -> badge.badgeCount.toString()
      else -> ""
    }

    setNotification(notification, tab.ordinal)
  }

  /**
   * タブ選択時のアニメーションを無効化(AHBottomNavigation設定)
   */
  private fun disableTabSelectAnimation() {
    titleState = TitleState.ALWAYS_SHOW
  }
}
