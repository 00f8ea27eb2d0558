/*
 * Renders one community row in a Groupie list. It binds the community's icon, title and formatted
 * member count to the view binding, and forwards a click on the whole row to the replaceable
 * onClick callback.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.view.View
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.extension.loadImageUri
import com.abc.kamacho2.presentation.common.extension.toUri
import com.abc.kamacho2.presentation.databinding.ViewCommunityCompletedBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The community id, widened to Long, is the item id handed to the base class.
 */
internal data class CommunityCompletedItem(
    private val community: Community
) : BindableItem<ViewCommunityCompletedBinding>(community.id.toLong()) {

    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler.
     */
    var onClick: (Community) -> Unit = {}

    override fun getLayout(): Int =
        R.layout.view_community_completed

    override fun initializeViewBinding(view: View): ViewCommunityCompletedBinding =
        ViewCommunityCompletedBinding.bind(view)

    override fun bind(viewBinding: ViewCommunityCompletedBinding, position: Int) {
        viewBinding.apply {
            iconImageView.loadImageUri(community.imageUrl.toUri())
            titleTextView.text = community.title
            memberCountTextView.text = root.context.getString(
                R.string.community_suffix_member_count,
                community.memberCount
            )

            root.setOnClickListener { onClick(community) }
        }
    }

}
