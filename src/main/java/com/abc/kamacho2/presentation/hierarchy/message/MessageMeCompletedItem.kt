/*
 * Groupie list item that shows one message the user sent in the completed view, filling in the
 * message text and its creation time formatted by timeText. Its id is message.hashCode(), so equal
 * messages share an id.
 */
package com.abc.kamacho2.presentation.hierarchy.message

import android.view.View
import com.abc.kamacho2.domain.model.message.Message
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.extension.timeText
import com.abc.kamacho2.presentation.databinding.ViewMessageMeCompletedBinding
import com.xwray.groupie.viewbinding.BindableItem

data class MessageMeCompletedItem(
    private val message: Message,
) : BindableItem<ViewMessageMeCompletedBinding>(message.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.view_message_me_completed

    override fun initializeViewBinding(view: View): ViewMessageMeCompletedBinding {
        return ViewMessageMeCompletedBinding.bind(view)
    }

    override fun bind(viewBinding: ViewMessageMeCompletedBinding, position: Int) {
        viewBinding.messageTextView.text = message.message
        viewBinding.timeTextView.text = message.createdDate.timeText
    }
}
