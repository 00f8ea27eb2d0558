/*
 * Backs the message box repository with two stores. Box records live in MessageBoxDb, and the
 * paging token lives in MessageBoxCache. Reads map stored records into MessageBox or
 * MessageBoxList, and writes reverse-map domain objects before handing them to the database. Read
 * marking, news checks and new counts pass straight through to MessageBoxDb with no mapping.
 */
package com.abc.kamacho2.data.repository.message

import com.abc.kamacho2.data.cache.MessageBoxCache
import com.abc.kamacho2.data.db.MessageBoxDb
import com.abc.kamacho2.data.mapper.message.MessageBoxRealmListMapper
import com.abc.kamacho2.data.mapper.message.MessageBoxRealmMapper
import com.abc.kamacho2.domain.model.message.MessageBox
import com.abc.kamacho2.domain.model.message.MessageBoxList
import com.abc.kamacho2.domain.repository.message.MessageBoxDataRepository

class MessageBoxDataRepositoryImpl(private val messageBoxCache: MessageBoxCache) : MessageBoxDataRepository {
    override fun get(messageBoxId: Int): MessageBox {
        return MessageBoxRealmMapper.map(MessageBoxDb.get(messageBoxId))
    }

    override fun getList(): MessageBoxList {
        return MessageBoxRealmListMapper.map(MessageBoxDb.getList())
    }

    override fun addItem(messageBox: MessageBox) {
        MessageBoxDb.addItem(MessageBoxRealmMapper.reverse(messageBox))
    }

    override fun addItems(list: MessageBoxList) {
        MessageBoxDb.addItems(MessageBoxRealmListMapper.reverse(list))
    }

    /**
     * This overload reverse-maps the whole box before removal, while the id overload below hands
     * the id to the database as is.
     */
    override fun removeItem(messageBox: MessageBox) {
        MessageBoxDb.removeItem(MessageBoxRealmMapper.reverse(messageBox))
    }

    override fun removeItem(messageBoxId: Int) {
        MessageBoxDb.removeItem(messageBoxId)
    }

    override fun read(messageBoxId: Int) {
        MessageBoxDb.read(messageBoxId)
    }

    override fun readAll() {
        MessageBoxDb.readAll()
    }

    override fun haveNews(): Boolean {
        return MessageBoxDb.haveNews()
    }

    override fun getNewCount(): Int {
        return MessageBoxDb.getNewCount()
    }

    /**
     * The token is kept apart from the box records, in MessageBoxCache, so database calls never
     * change it.
     */
    override fun getNextPageToken(): String {
        return messageBoxCache.nextPageToken
    }

    override fun saveNextPageToken(token: String) {
        messageBoxCache.nextPageToken = token
    }

    /**
     * Clears the database and the next page token in MessageBoxCache.
     */
    override fun clear() {
        MessageBoxDb.clear()
        // A later getNextPageToken then returns an empty token rather than one left over from
        // before the clear.
        messageBoxCache.nextPageToken = ""
    }
}
