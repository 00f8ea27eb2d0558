/*
 * Shows recommended communities as a nested list inside one Groupie row. Each bind turns the
 * community list into child rows and relays a child's tap to this row's onClick, so the host
 * listens only here.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.databinding.ViewCommunityRecommendCompletedBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

data class CommunityRecommendCompletedItem(
    private val communityList: CommunityList
) : BindableItem<ViewCommunityRecommendCompletedBinding>(2L) {

    /**
     * One adapter per row instance is reused across binds, so updateAsync diffs the new child rows
     * against the previous ones.
     */
    private val recyclerViewAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    /**
     * Defaults to a no-op, so taps do nothing until the host assigns it.
     */
    var onClick: (Community) -> Unit = {}

    override fun getLayout(): Int {
        return R.layout.view_community_recommend_completed
    }

    override fun initializeViewBinding(
        view: View
    ): ViewCommunityRecommendCompletedBinding {
        return ViewCommunityRecommendCompletedBinding.bind(view)
    }

    override fun bind(
        viewBinding: ViewCommunityRecommendCompletedBinding,
        position: Int
    ) {
        viewBinding.recyclerView.adapter = recyclerViewAdapter

        // Disable change animations
        (viewBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Recycler view
        recyclerViewAdapter.updateAsync(
            communityList.map {
                CommunityTopContentCompletedItem(it).apply {
                    onClick = {
                        this@CommunityRecommendCompletedItem.onClick(it)
                    }
                }
            }
        )

        viewBinding.recyclerView.adapter = recyclerViewAdapter
    }
}
