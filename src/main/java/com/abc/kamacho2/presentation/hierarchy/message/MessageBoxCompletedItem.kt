/*
 * Binds one message box to a list row: the partner's photo (or a placeholder when there is none),
 * nickname, last message, elapsed time, and a marker shown while the last message is unread. The
 * item id is the box id, so the adapter can match rows across updates. The owner sets the three
 * callback fields. Each bind installs listeners that read those fields when a click happens.
 * Because this is a data class, equality compares only the message box, not the callbacks.
 */
package com.abc.kamacho2.presentation.hierarchy.message

import android.view.View
import com.abc.kamacho2.domain.model.message.MessageBox
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.extension.getElpasedTimeText
import com.abc.kamacho2.presentation.common.extension.loadImageUri
import com.abc.kamacho2.presentation.common.extension.toUri
import com.abc.kamacho2.presentation.databinding.ViewMessageBoxCompletedBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * One message box row: the partner and the last message, marked new while unread.
 */
data class MessageBoxCompletedItem(private val messageBox: MessageBox) : BindableItem<ViewMessageBoxCompletedBinding>(messageBox.id.toLong()) {
    /**
     * These default to doing nothing. The listeners read the field at click time, so a value
     * assigned after bind still takes effect.
     */
    var onClick: (MessageBox) -> Unit = {}
    var onClickIcon: (MessageBox) -> Unit = {}
    var onLongClick: (MessageBox) -> Unit = {}

    override fun getLayout(): Int = R.layout.view_message_box_completed

    override fun initializeViewBinding(view: View): ViewMessageBoxCompletedBinding {
        return ViewMessageBoxCompletedBinding.bind(view)
    }

    override fun bind(viewBinding: ViewMessageBoxCompletedBinding, position: Int) {
        // An empty URL shows the placeholder instead of starting a load.
        if(messageBox.user.mainPhotoUrl.isEmpty()) viewBinding.iconImageView.setImageResource(R.drawable.common_icon_empty)
        else viewBinding.iconImageView.loadImageUri(messageBox.user.mainPhotoUrl.toUri())
        viewBinding.nicknameTextView.text = messageBox.user.nickname
        viewBinding.messageTextView.text = messageBox.message.message
        viewBinding.timeTextView.text = messageBox.message.createdDate.getElpasedTimeText()
        // GONE removes the marker from the layout once the last message is read. An unread message
        // shows it.
        viewBinding.newView.visibility = if(messageBox.message.read) View.GONE else View.VISIBLE
        viewBinding.iconImageView.setOnClickListener { onClickIcon(messageBox) }
        viewBinding.root.setOnClickListener { onClick(messageBox) }
        // Returning true consumes the long press, so no ordinary click follows it.
        viewBinding.root.setOnLongClickListener { onLongClick(messageBox); true }
    }
}
