/*
 * Converts between a list of stored message Realm objects and the domain MessageList, mapping each
 * element with MessageRealmMapper.
 */
package com.abc.kamacho2.data.mapper.message

import com.abc.kamacho2.data.entity.realm.message.MessageRealm
import com.abc.kamacho2.data.mapper.ReversibleEntityMapper
import com.abc.kamacho2.domain.model.message.MessageList
import io.realm.RealmList

object MessageRealmListMapper : ReversibleEntityMapper<List<MessageRealm>?, MessageList> {
    override fun map(source: List<MessageRealm>?): MessageList =
            MessageList().apply {
                // A null source gives an empty MessageList.
                source?.let {
                    addAll(it.map(MessageRealmMapper::map))
                }
            }

    /**
     * Returns a new unmanaged RealmList in the domain list's order.
     */
    override fun reverse(source: MessageList): RealmList<MessageRealm> =
            RealmList<MessageRealm>().apply {
                addAll(source.map(MessageRealmMapper::reverse))
            }
}
