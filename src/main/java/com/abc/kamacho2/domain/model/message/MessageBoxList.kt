/*
 * A mutable list of message boxes; size and removeAt only forward to ArrayList.
 */
package com.abc.kamacho2.domain.model.message

class MessageBoxList : ArrayList<MessageBox>() {

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): MessageBox {
        return super.removeAt(index)
    }
}
