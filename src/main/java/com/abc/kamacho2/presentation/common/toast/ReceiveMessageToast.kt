/*
 * Shows one message event as a toast with an icon, the text and an open label. Tapping the toast
 * passes the event to onClickListener and then dismisses the toast. The open label is visible only
 * if a listener is set when show is called.
 */
package com.abc.kamacho2.presentation.common.toast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.extension.loadImageUri
import com.abc.kamacho2.presentation.common.extension.toUri
import com.abc.kamacho2.presentation.common.model.GcmMessageEvent
import com.abc.kamacho2.presentation.databinding.ToastReceiveMessageBinding

class ReceiveMessageToast(
    parent: ViewGroup,
    messageEvent: GcmMessageEvent,
    val binding: ToastReceiveMessageBinding =
        ToastReceiveMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : BaseToast(parent, binding.root) {

    var onClickListener: OnClickListener? = null

    init {
        // Replaces the base 3.5 second default with 3 seconds, because this init runs after the
        // one in BaseToast.
        setDuration(3_000)
        // An empty URL shows the placeholder drawable, and no image load is attempted.
        if (messageEvent.iconUrl.isEmpty()) {
            binding.iconImageView.setImageResource(R.drawable.common_icon_empty)
        } else {
            binding.iconImageView.loadImageUri(messageEvent.iconUrl.toUri())
        }
        binding.messageTextView.text = messageEvent.message
        // Replaces the click listener set in BaseToast, so onClickToastListener is never called
        // for this toast.
        view.setOnClickListener {
            onClickListener?.onClickReceiveMessageToast(messageEvent)
            dismiss()
        }
    }

    override fun show() {
        // The check runs at show time, so a listener set after construction but before show still
        // makes the open label visible.
        if (onClickListener == null) {
            binding.openTextView.visibility = View.GONE
        } else {
            binding.openTextView.visibility = View.VISIBLE
        }
        super.show()
    }

    interface OnClickListener {
        fun onClickReceiveMessageToast(event: GcmMessageEvent)
    }
}
