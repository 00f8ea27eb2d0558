/*
 * Shows one list row with a create button whose click is forwarded to a replaceable callback, with
 * the fixed item id 0L.
 */
package com.abc.kamacho2.presentation.hierarchy.community

import android.view.View

import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.databinding.ViewCommunityCraeteCompletedBinding
import com.xwray.groupie.viewbinding.BindableItem

data class CommunityCreateCompletedItem(val unit: Unit) :
    BindableItem<ViewCommunityCraeteCompletedBinding>(0L) {
    override fun getLayout() = R.layout.view_community_craete_completed

    override fun bind(viewBinding: ViewCommunityCraeteCompletedBinding, position: Int) {
        // The lambda reads onClickCreate at click time, so a handler assigned after binding is
        // still used; until then the default does nothing.
        viewBinding.createButton.setOnClickListener { onClickCreate() }
    }

    override fun initializeViewBinding(view: View): ViewCommunityCraeteCompletedBinding {
        return ViewCommunityCraeteCompletedBinding.bind(view)
    }

    var onClickCreate: () -> Unit = {}
}
