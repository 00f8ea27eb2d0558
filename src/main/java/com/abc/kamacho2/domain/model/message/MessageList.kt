/*
 * ArrayList of messages that can mark which of them the given user sent.
 */
package com.abc.kamacho2.domain.model.message

import com.abc.kamacho2.domain.model.mydata.MyData

class MessageList : ArrayList<Message>() {
    /**
     * Sets send to true where senderId equals the user's id and false otherwise, overwriting every
     * element's earlier flag.
     */
    fun updateSend(myData: MyData) {
        this.forEach {
            if (it.senderId == myData.userId) {
                it.send = true
            } else {
                it.send = false
            }
        }
    }

    /**
     * These overrides only delegate to ArrayList.
     */
    override val size: Int
        get() = super.size

    override operator fun contains(element: Message) = super.contains(element)
    override fun indexOf(element: Message): Int = super.indexOf(element)
    override fun lastIndexOf(element: Message): Int = super.lastIndexOf(element)
    override fun remove(element: Message): Boolean = super.remove(element)
    override fun removeAt(index: Int): Message = super.removeAt(index)
}
