/*
 * A Groupie item that shows one community in the top list, with its icon, title and member count,
 * and reports taps through onClick. Its item id comes from community.id, so the adapter can match
 * items across updates. As a data class, its equality depends only on community and not on
 * onClick.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.view.View
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.extension.loadImageUri
import com.abc.kamacho2.presentation.common.extension.toUri
import com.abc.kamacho2.presentation.databinding.ViewCommunityTopContentCompletedBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * 完了済みコミュニティコンテンツトップアイテム
 */
data class CommunityTopContentCompletedItem(
    private val community: Community
) : BindableItem<ViewCommunityTopContentCompletedBinding>(community.id.toLong()) {
    /**
     * The click listener reads this property when the tap happens, so assigning it after bind
     * still takes effect.
     */
    var onClick: (Community) -> Unit = {}
    override fun getLayout(): Int {
        return R.layout.view_community_top_content_completed
    }

    override fun initializeViewBinding(view: View): ViewCommunityTopContentCompletedBinding {
        return ViewCommunityTopContentCompletedBinding.bind(view)
    }

    override fun bind(
        viewBinding: ViewCommunityTopContentCompletedBinding,
        position: Int
    ) {
        viewBinding.communityView.iconImageView.loadImageUri(community.imageUrl.toUri())
        viewBinding.communityView.titleTextView.text = community.title
        // memberCount is passed as the format argument of the member count string resource.
        viewBinding.communityView.memberCountTextView.text =
            viewBinding.root.context.getString(
                R.string.community_suffix_member_count,
                community.memberCount
            )
        // Setting the listener on every bind replaces the one left on a recycled view.
        viewBinding.root.setOnClickListener {
            onClick(community)
        }
    }
}
