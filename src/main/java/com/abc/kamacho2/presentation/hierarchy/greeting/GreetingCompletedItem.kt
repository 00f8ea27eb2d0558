package com.abc.kamacho2.presentation.hierarchy.greeting

import android.view.View
import com.abc.kamacho2.domain.model.greeting.Greeting
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.extension.getElpasedTimeText
import com.abc.kamacho2.presentation.common.extension.loadImageUri
import com.abc.kamacho2.presentation.common.extension.toUri
import com.abc.kamacho2.presentation.databinding.ViewMessageBoxCompletedBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Groupie gets the greeting's id as the stable item id. Data-class equality covers only the
 * greeting, so the click callbacks never count as a content change.
 */
data class GreetingCompletedItem(private val greeting: Greeting) : BindableItem<ViewMessageBoxCompletedBinding>(greeting.id.toLong()) {
    var onClick: (Greeting) -> Unit = {}
    var onClickIcon: (Greeting) -> Unit = {}

    override fun getLayout(): Int = R.layout.view_message_box_completed

    override fun initializeViewBinding(view: View): ViewMessageBoxCompletedBinding {
        return ViewMessageBoxCompletedBinding.bind(view)
    }

    override fun bind(viewBinding: ViewMessageBoxCompletedBinding, position: Int) {
        // Both branches set an image, so a recycled view never keeps the previous row's picture.
        if(greeting.mainPhotoUrl.isEmpty()) viewBinding.iconImageView.setImageResource(R.drawable.common_icon_empty)
        else viewBinding.iconImageView.loadImageUri(greeting.mainPhotoUrl.toUri())
        viewBinding.nicknameTextView.text = greeting.nickname
        viewBinding.messageTextView.text = greeting.tweet
        viewBinding.timeTextView.text = greeting.createdDate.getElpasedTimeText()
        viewBinding.newView.visibility = if(greeting.read) View.GONE else View.VISIBLE
        // Listeners are reset on every bind, so they report this row's greeting.
        viewBinding.iconImageView.setOnClickListener { onClickIcon(greeting) }
        viewBinding.root.setOnClickListener { onClick(greeting) }
    }
}
