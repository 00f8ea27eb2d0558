/*
 * Local store of message boxes. Unread state is read through getNewCount and haveNews and changed
 * by read and readAll, and one next-page token is kept for all boxes.
 */
package com.abc.kamacho2.domain.repository.message

import com.abc.kamacho2.domain.model.message.MessageBox
import com.abc.kamacho2.domain.model.message.MessageBoxList

interface MessageBoxDataRepository {

    /** メッセージを追加。 */
    fun addItem(messageBox: MessageBox)

    /** メッセージを追加。 */
    fun addItems(list: MessageBoxList)

    fun clear()

    /**
     * Nullable, so callers must handle an id with no stored box.
     */
    fun get(messageBoxId: Int): MessageBox?

    fun getList(): MessageBoxList

    fun getNewCount(): Int

    /**
     * Null means no token is held; saveNextPageToken accepts only non-null strings.
     */
    fun getNextPageToken(): String?

    fun haveNews(): Boolean

    fun read(messageBoxId: Int)

    fun readAll()

    fun removeItem(messageBoxId: Int)

    fun removeItem(messageBox: MessageBox)

    fun saveNextPageToken(token: String)

}
