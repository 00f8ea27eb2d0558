/*
 * Groupie item with a fixed id of 0 that inflates the category title layout. Its bind does
 * nothing, so the row shows only what the layout itself defines.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.view.View
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.databinding.ViewCommunityCategoryTitleCompletedBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * コミュニティカテゴリー１行タイトル表示用アイテム
 */
data class CommunityCategoryTitleCompletedItem(
    val unit: Unit
) : BindableItem<ViewCommunityCategoryTitleCompletedBinding>(0L) {
    override fun getLayout() = R.layout.view_community_category_title_completed
    override fun initializeViewBinding(view: View) = ViewCommunityCategoryTitleCompletedBinding.bind(view)

    override fun bind(viewBinding: ViewCommunityCategoryTitleCompletedBinding, position: Int) { }
}
