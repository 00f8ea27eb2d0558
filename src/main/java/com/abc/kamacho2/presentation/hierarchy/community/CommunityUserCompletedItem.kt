/*
 * A Groupie item that shows one community user's photo and nickname and passes taps to onClick.
 * Its item id comes from user.id, and equality depends only on user.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.view.View
import com.abc.kamacho2.domain.model.community.CommunityUser
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.extension.loadImageUri
import com.abc.kamacho2.presentation.common.extension.toUri
import com.abc.kamacho2.presentation.databinding.ViewCommunityUserCompletedBinding
import com.xwray.groupie.viewbinding.BindableItem

// ユーザの完了済みはタップに反応する
data class CommunityUserCompletedItem(
    private val user: CommunityUser
) : BindableItem<ViewCommunityUserCompletedBinding>(user.id.toLong()) {
    var onClick: (CommunityUser) -> Unit = {}

    override fun getLayout(): Int {
        return R.layout.view_community_user_completed
    }

    override fun initializeViewBinding(view: View): ViewCommunityUserCompletedBinding {
        return ViewCommunityUserCompletedBinding.bind(view)
    }

    override fun bind(viewBinding: ViewCommunityUserCompletedBinding, position: Int) {
        // An empty URL shows the placeholder drawable instead of loading an image. Both branches
        // set the image, so a recycled view never keeps the previous user's photo.
        if (user.mainPhotoUrl.isEmpty()) {
            viewBinding.iconImageView.setImageResource(R.drawable.common_icon_empty)
        } else {
            viewBinding.iconImageView.loadImageUri(user.mainPhotoUrl.toUri())
        }

        viewBinding.nicknameTextView.text = user.nickname
        // The lambda reads onClick at tap time, so a callback set after binding is still used.
        viewBinding.root.setOnClickListener {
            onClick(user)
        }
    }
}
