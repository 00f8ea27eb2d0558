/*
 * Converts between a list of stored message box Realm objects and the domain MessageBoxList,
 * mapping each element through MessageBoxRealmMapper.
 */
package com.abc.kamacho2.data.mapper.message

import com.abc.kamacho2.data.entity.realm.message.MessageBoxRealm
import com.abc.kamacho2.data.mapper.ReversibleEntityMapper
import com.abc.kamacho2.domain.model.message.MessageBoxList
import io.realm.RealmList

object MessageBoxRealmListMapper : ReversibleEntityMapper<List<MessageBoxRealm>?, MessageBoxList> {
    override fun map(source: List<MessageBoxRealm>?): MessageBoxList =
            MessageBoxList().apply {
                // A null source gives an empty MessageBoxList.
                source?.let {
                    addAll(it.map(MessageBoxRealmMapper::map))
                }
            }

    /**
     * Returns a new unmanaged RealmList that keeps the domain list's order.
     */
    override fun reverse(source: MessageBoxList): RealmList<MessageBoxRealm> =
            RealmList<MessageBoxRealm>().apply {
                addAll(source.map(MessageBoxRealmMapper::reverse))
            }
}
