/*
 * Builds an AlertDialog from six abstract fields (title, message, single-choice items and
 * selection, two button labels) and routes button presses, dismissal and cancellation to a
 * DialogCallbackListener. onCreate reloads the fields from saved state, onCreateDialog shows only
 * the parts that are non-null, and onSaveInstanceState writes them back under the same Key names,
 * so the dialog looks the same after recreation. Subclasses supply the field storage and fill it
 * on first creation.
 */
package com.abc.kamacho2.presentation.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.abc.kamacho2.presentation.R

abstract class AbsConfirmDialog : AbsCallbackDialog<AbsConfirmDialog.DialogCallbackListener>() {

    private enum class Key {
        TITLE, MESSAGE, ITEMS, ITEM_SELECTED, POSITIVE_TEXT, NEGATIVE_TEXT
    }

    protected abstract var title: CharSequence?
    protected abstract var message: CharSequence?
    protected abstract var items: Array<CharSequence>?
    protected abstract var itemSelected: Int
    protected abstract var positiveButtonText: CharSequence?
    protected abstract var negativeButtonText: CharSequence?

    interface DialogCallbackListener {

        fun onPositiveButtonClicked(tag: String?) {
        }

        fun onPositiveButtonClicked(tag: String?, position: Int) {
        }

        fun onNegativeButtonClicked(tag: String?) {
        }

        fun onDismiss(tag: String?) {
        }

        fun onCanceled(tag: String?) {
        }

    }

    /**
     * CommonConfirmDialog calls this before its own checks, so restored values are already set
     * when it tests the fields for null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {

            var key = Key.TITLE
            this.title = savedInstanceState.getCharSequence(key.toString())

            key = Key.MESSAGE
            this.message = savedInstanceState.getCharSequence(key.toString())

            key = Key.ITEMS
            this.items = savedInstanceState.getCharSequenceArray(key.toString())

            key = Key.ITEM_SELECTED
            this.itemSelected = savedInstanceState.getInt(key.toString())

            key = Key.POSITIVE_TEXT
            this.positiveButtonText = savedInstanceState.getCharSequence(key.toString())

            key = Key.NEGATIVE_TEXT
            this.negativeButtonText = savedInstanceState.getCharSequence(key.toString())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = this.activity!!
        val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)

        title?.let {
            alertDialog.setTitle(it)
        }

        message?.let {
            alertDialog.setMessage(it)
        }

        // Each tap updates itemSelected, so the positive button reports the latest choice and
        // onSaveInstanceState keeps it; tapping the third row sets it to 2.
        items?.let {

            alertDialog.setSingleChoiceItems(it, itemSelected) { _, which ->
                itemSelected = which
            }
        }

        positiveButtonText?.let {

            // With no items the one-argument callback fires; with items the position overload
            // fires instead, never both.
            alertDialog.setPositiveButton(it) { _, _ ->

                if (items == null) {
                    callbackListener?.onPositiveButtonClicked(tag)

                } else {
                    callbackListener?.onPositiveButtonClicked(tag, itemSelected)
                }
            }
        }

        negativeButtonText?.let {

            alertDialog.setNegativeButton(it) { _, _ ->
                callbackListener?.onNegativeButtonClicked(tag)
            }
        }

        return alertDialog.create()
    }

    /**
     * Null text and arrays are saved as null, restore as null and hide that part again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        var key: Key

        key = Key.TITLE
        outState.putCharSequence(key.toString(), this.title)

        key = Key.MESSAGE
        outState.putCharSequence(key.toString(), this.message)

        key = Key.ITEMS
        outState.putCharSequenceArray(key.toString(), this.items)

        key = Key.ITEM_SELECTED
        outState.putInt(key.toString(), this.itemSelected)

        key = Key.POSITIVE_TEXT
        outState.putCharSequence(key.toString(), this.positiveButtonText)

        key = Key.NEGATIVE_TEXT
        outState.putCharSequence(key.toString(), this.negativeButtonText)
    }

    /**
     * The listener is told only when the dialog was shown with a tag.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        tag?.let {
            callbackListener?.onDismiss(tag)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        tag?.let {
            callbackListener?.onCanceled(it)
        }
    }

}
