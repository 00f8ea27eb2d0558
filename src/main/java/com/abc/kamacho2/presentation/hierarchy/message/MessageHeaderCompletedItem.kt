/*
 * Groupie list item for the header row of the completed message view; it inflates
 * view_message_header_completed and binds nothing. Its id is fixed at 0L, so Groupie treats every
 * instance as the same item.
 */
package com.abc.kamacho2.presentation.hierarchy.message

import android.view.View
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.databinding.ViewMessageHeaderCompletedBinding
import com.xwray.groupie.viewbinding.BindableItem

data class MessageHeaderCompletedItem(
    val unit: Unit,
) : BindableItem<ViewMessageHeaderCompletedBinding>(0L) {

    override fun getLayout(): Int = R.layout.view_message_header_completed

    override fun initializeViewBinding(view: View): ViewMessageHeaderCompletedBinding {
        return ViewMessageHeaderCompletedBinding.bind(view)
    }

    override fun bind(viewBinding: ViewMessageHeaderCompletedBinding, position: Int) {

    }
}
