// Stands in for AHBottomNavigation's com.aurelhubert.ahbottomnavigation.AHBottomNavigation: a bottom
// bar of tabs side by side, each an icon over a title with a badge in its corner; the current tab
// takes the accent colour, the others the inactive one.
package com.aurelhubert.ahbottomnavigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Unlike the library's AHBottomNavigation, which is a FrameLayout, this stub is a LinearLayout
 * whose direct children are one equal-width frame per tab, and it runs no tab animations.
 */
open class AHBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class TitleState {
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW,
        ALWAYS_HIDE
    }

    fun interface OnTabSelectedListener {
        /** Returns whether the tab may become the current one. */
        fun onTabSelected(position: Int, wasSelected: Boolean): Boolean
    }

    private class Tab(val icon: ImageView, val title: TextView, val badge: TextView)

    private val items = ArrayList<AHBottomNavigationItem>()
    private val tabs = ArrayList<Tab>()
    private var currentItem = 0
    private var tabSelectedListener: OnTabSelectedListener? = null

    var accentColor = Color.parseColor("#3F51B5")
        set(value) {
            field = value
            refresh()
        }

    var inactiveColor = Color.parseColor("#747474")
        set(value) {
            field = value
            refresh()
        }

    var titleState = TitleState.SHOW_WHEN_ACTIVE
        set(value) {
            field = value
            refresh()
        }

    init {
        orientation = HORIZONTAL
        setBackgroundColor(Color.WHITE)
    }

    fun setUseElevation(useElevation: Boolean) {
        elevation = if (useElevation) dp(8f) else 0f
    }

    fun addItems(items: List<AHBottomNavigationItem>) {
        items.forEach { item ->
            val position = this.items.size
            this.items.add(item)
            val icon = ImageView(context)
            val title = TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
            val badge = TextView(context).apply {
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#F63D2B"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                visibility = View.GONE
            }
            val column = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(icon, LayoutParams(dp(24f).toInt(), dp(24f).toInt()))
                addView(title)
            }
            addView(FrameLayout(context).apply {
                addView(column, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                addView(badge, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
                setOnClickListener { select(position, true) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabs.add(Tab(icon, title, badge))
        }
        refresh()
    }

    fun setOnTabSelectedListener(tabSelectedListener: OnTabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener
    }

    /** An empty title hides the badge. */
    fun setNotification(title: String, itemPosition: Int) {
        tabs[itemPosition].badge.text = title
        tabs[itemPosition].badge.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setCurrentItem(position: Int, useCallback: Boolean) {
        select(position, useCallback)
    }

    private fun select(position: Int, useCallback: Boolean) {
        if (position !in items.indices) return
        if (useCallback && tabSelectedListener?.onTabSelected(position, position == currentItem) == false) return
        currentItem = position
        refresh()
    }

    private fun refresh() {
        tabs.forEachIndexed { position, tab ->
            val color = if (position == currentItem) accentColor else inactiveColor
            tab.icon.setImageDrawable(ContextCompat.getDrawable(context, items[position].drawableRes)?.mutate()?.apply { setTint(color) })
            tab.title.setTextColor(color)
            tab.title.visibility = when (titleState) {
                TitleState.ALWAYS_SHOW -> View.VISIBLE
                TitleState.ALWAYS_HIDE -> View.GONE
                TitleState.SHOW_WHEN_ACTIVE -> if (position == currentItem) View.VISIBLE else View.GONE
            }
        }
    }

    private fun dp(value: Float) = value * resources.displayMetrics.density
}
