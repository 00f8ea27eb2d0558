/*
 * Backs the message repository with MessageDb alone, keyed by message box id. Lists, single
 * messages and each box's paging token all live there. Domain messages are reverse-mapped to realm
 * entities before writes, and stored lists are mapped back on reads. Unlike the box repository,
 * which keeps a single token in a cache, this one stores one next-page token per box as its own
 * database record.
 */
package com.abc.kamacho2.data.repository.message

import com.abc.kamacho2.data.db.MessageDb
import com.abc.kamacho2.data.entity.realm.message.MessageNextPageTokenRealm
import com.abc.kamacho2.data.mapper.message.MessageRealmListMapper
import com.abc.kamacho2.data.mapper.message.MessageRealmMapper
import com.abc.kamacho2.domain.model.message.Message
import com.abc.kamacho2.domain.model.message.MessageList
import com.abc.kamacho2.domain.repository.message.MessageDataRepository

class MessageDataRepositoryImpl : MessageDataRepository {
    override fun getList(messageBoxId: Int): MessageList {
        return MessageRealmListMapper.map(MessageDb.getList(messageBoxId))
    }

    override fun addItem(message: Message) {
        MessageDb.addItem(MessageRealmMapper.reverse(message))
    }

    override fun addItems(list: MessageList) {
        MessageDb.addItems(MessageRealmListMapper.reverse(list))
    }

    /**
     * Reverse-maps the whole message before removal, while the id overload below passes only the
     * id.
     */
    override fun removeItem(message: Message) {
        MessageDb.removeItem(MessageRealmMapper.reverse(message))
    }

    override fun removeItem(messageId: Int) {
        MessageDb.removeItem(messageId)
    }

    /**
     * Removes the messages of one box. The page token has its own removal call,
     * removeNextPageToken.
     */
    override fun removeList(messageBoxId: Int) {
        MessageDb.removeList(messageBoxId)
    }

    /**
     * Pairs the box id with the token in a MessageNextPageTokenRealm record, so each box keeps a
     * token of its own.
     */
    override fun saveNextPageToken(messageBoxId: Int, token: String) {
        MessageDb.setNextPageToken(MessageNextPageTokenRealm(messageBoxId, token))
    }

    override fun getNextPageToken(messageBoxId: Int): String {
        return MessageDb.getNextPageToken(messageBoxId)
    }

    override fun removeNextPageToken(messageBoxId: Int) {
        MessageDb.removeNextPageToken(messageBoxId)
    }

    override fun hasSendMessage(messageBoxId: Int): Boolean {
        return MessageDb.hasSendMessage(messageBoxId)
    }

    override fun clear() {
        MessageDb.clear()
    }
}
