/*
 * Shows one message in a list row, filling the text and the formatted creation time from the
 * wrapped Message each time the row is bound.
 */
package com.abc.kamacho2.presentation.hierarchy.message

import android.view.View
import com.abc.kamacho2.domain.model.message.Message
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.extension.timeText
import com.abc.kamacho2.presentation.databinding.ViewMessagePartnerCompletedBinding
import com.xwray.groupie.viewbinding.BindableItem

data class MessagePartnerCompletedItem(
        private val message: Message
) : BindableItem<ViewMessagePartnerCompletedBinding>(message.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.view_message_partner_completed

    override fun initializeViewBinding(view: View): ViewMessagePartnerCompletedBinding {
        return ViewMessagePartnerCompletedBinding.bind(view)
    }

    override fun bind(viewBinding: ViewMessagePartnerCompletedBinding, position: Int) {
        viewBinding.messageTextView.text = message.message
        viewBinding.timeTextView.text = message.createdDate.timeText
    }
}
