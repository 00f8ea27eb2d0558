/*
 * Groupie item that shows a category's value in a title text view and reports clicks on its root
 * view through onClickCategory. Its stable id comes from the category id.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.view.View
import com.abc.kamacho2.domain.model.community.CommunityCategory
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.databinding.ViewCommunityCategoryCompletedBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * 登録済みのカテゴリーを表示するRecyclerViewアイテム
 */
data class CommunityCategoryCompletedItem(val category: CommunityCategory) :
  BindableItem<ViewCommunityCategoryCompletedBinding>(category.id.toLong()) {

  /**
   * The default does nothing. The click listener reads this property at click time, so assigning
   * it after bind still takes effect. As a body property it is outside data class equality.
   */
  var onClickCategory: (CommunityCategory) -> Unit = { _ -> }

  override fun getLayout(): Int {
    return R.layout.view_community_category_completed
  }

  override fun initializeViewBinding(view: View): ViewCommunityCategoryCompletedBinding {
    return ViewCommunityCategoryCompletedBinding.bind(view)
  }

  override fun bind(viewBinding: ViewCommunityCategoryCompletedBinding, position: Int) {
    viewBinding.titleTextView.setText(category.value)
    // The listener is set again on every bind, so a recycled view calls back with this item's
    // category.
    viewBinding.root.setOnClickListener {
      onClickCategory(category)
    }
  }
}
