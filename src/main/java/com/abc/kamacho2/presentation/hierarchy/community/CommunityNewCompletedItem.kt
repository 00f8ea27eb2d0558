/*
 * Groupie list row that hosts a nested list of new communities. Each bind attaches the row's own
 * adapter to its recycler view, turns off change animations and submits one
 * CommunityTopContentCompletedItem per community. Clicks on those nested items are forwarded to
 * this row's onClick.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.databinding.ViewCommunityNewCompletedBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

data class CommunityNewCompletedItem(
  private val communityList: CommunityList
) : BindableItem<ViewCommunityNewCompletedBinding>(1) {
  private val recyclerViewAdapter = GroupAdapter<GroupieViewHolder>()

  var onClick : (Community) -> Unit = {}

  override fun getLayout() = R.layout.view_community_new_completed

  override fun initializeViewBinding(view: View) = ViewCommunityNewCompletedBinding.bind(view)

  override fun bind(viewBinding: ViewCommunityNewCompletedBinding, position: Int) {
    viewBinding.recyclerView.adapter = recyclerViewAdapter
    (viewBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    // updateAsync diffs the new items against the previous ones off the main thread before
    // applying them.
    recyclerViewAdapter.updateAsync(
      communityList.map { community ->
        CommunityTopContentCompletedItem(community).also {
          it.onClick = { community ->
            onClick(community)
          }
        }
      }
    )
    viewBinding.recyclerView.adapter = recyclerViewAdapter
  }
}
