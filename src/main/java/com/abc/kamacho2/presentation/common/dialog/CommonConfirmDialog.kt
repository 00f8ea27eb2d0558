/*
 * Concrete confirm dialog whose factory methods pack the title, message, optional single-choice
 * items and button labels into the arguments Bundle. On first creation onCreate copies each
 * argument into the matching field unless that field was already set. After recreation the base
 * class restores the fields from saved state and the arguments are not read. The fields use null,
 * or -1 for the selection, to mean not yet set.
 */
package com.abc.kamacho2.presentation.common.dialog

import android.os.Bundle

class CommonConfirmDialog : AbsConfirmDialog() {

    private enum class Key {
        TITLE, MESSAGE, ITEMS, ITEM_SELECTED, POSITIVE_TEXT, NEGATIVE_TEXT
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(title: CharSequence? = null, message: CharSequence? = null,
                        positiveButtonText: CharSequence? = null, negativeButtonText: CharSequence? = null): CommonConfirmDialog {
            val dialog = CommonConfirmDialog()
            val bundle = Bundle()

            var key: Key

            key = Key.TITLE
            bundle.putCharSequence(key.toString(), title)

            key = Key.MESSAGE
            bundle.putCharSequence(key.toString(), message)

            key = Key.POSITIVE_TEXT
            bundle.putCharSequence(key.toString(), positiveButtonText)

            key = Key.NEGATIVE_TEXT
            bundle.putCharSequence(key.toString(), negativeButtonText)

            dialog.arguments = bundle
            return dialog
        }

        fun newInstance(title: CharSequence? = null, message: CharSequence? = null,
                        items: Array<CharSequence>?, itemSelected: Int,
                        positiveButtonText: CharSequence? = null, negativeButtonText: CharSequence? = null): CommonConfirmDialog {
            val dialog = CommonConfirmDialog()
            val bundle = Bundle()

            var key: Key

            key = Key.TITLE
            bundle.putCharSequence(key.toString(), title)

            key = Key.MESSAGE
            bundle.putCharSequence(key.toString(), message)

            key = Key.ITEMS
            bundle.putCharSequenceArray(key.toString(), items)

            key = Key.ITEM_SELECTED
            bundle.putInt(key.toString(), itemSelected)

            key = Key.POSITIVE_TEXT
            bundle.putCharSequence(key.toString(), positiveButtonText)

            key = Key.NEGATIVE_TEXT
            bundle.putCharSequence(key.toString(), negativeButtonText)

            dialog.arguments = bundle
            return dialog
        }
    }

    override var title: CharSequence? = null
    override var message: CharSequence? = null
    override var items: Array<CharSequence>? = null
    override var itemSelected: Int = -1
    override var positiveButtonText: CharSequence? = null
    override var negativeButtonText: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments must exist here, as newInstance sets them. With saved state the base class has
        // already restored every field.
        if (savedInstanceState == null) {
            val arguments = this.arguments!!

            // Only empty fields are filled, so a value assigned to the instance before onCreate
            // wins over the argument.
            if (this.title == null) {
                val key = Key.TITLE
                this.title = arguments.getCharSequence(key.toString())
            }

            if (this.message == null) {
                val key = Key.MESSAGE
                this.message = arguments.getCharSequence(key.toString())
            }

            if (this.items == null) {
                val key = Key.ITEMS
                this.items = arguments.getCharSequenceArray(key.toString())
            }

            // When the first newInstance was used, ITEM_SELECTED is absent and getInt yields 0.
            // Items stays null, so the value is never shown or reported.
            if (this.itemSelected == -1) {
                val key = Key.ITEM_SELECTED
                this.itemSelected = arguments.getInt(key.toString())
            }

            if (this.positiveButtonText == null) {
                val key = Key.POSITIVE_TEXT
                this.positiveButtonText = arguments.getCharSequence(key.toString())
            }

            if (this.negativeButtonText == null) {
                val key = Key.NEGATIVE_TEXT
                this.negativeButtonText = arguments.getCharSequence(key.toString())
            }
        }
    }
}
