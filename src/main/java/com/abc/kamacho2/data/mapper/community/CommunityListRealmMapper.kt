/*
 * Converts between a list of stored community Realm objects and the domain CommunityList, handing
 * each element to CommunityRealmMapper in both directions.
 */
package com.abc.kamacho2.data.mapper.community

import com.abc.kamacho2.data.entity.realm.community.CommunityRealm
import com.abc.kamacho2.data.mapper.EntityMapper
import com.abc.kamacho2.data.mapper.ReverseEntityMapper
import com.abc.kamacho2.domain.model.community.CommunityList
import io.realm.RealmList

object CommunityListRealmMapper : EntityMapper<List<CommunityRealm>?, CommunityList>,
        ReverseEntityMapper<RealmList<CommunityRealm>, CommunityList> {
    override fun map(source: List<CommunityRealm>?): CommunityList =
            CommunityList().apply {
                // A null source yields an empty CommunityList rather than null.
                source?.let {
                    addAll(it.map(CommunityRealmMapper::map))
                }
            }

    /**
     * The result is a new unmanaged RealmList kept in the domain list's order.
     */
    override fun reverse(source: CommunityList): RealmList<CommunityRealm> =
            RealmList<CommunityRealm>().apply {
                addAll(source.map(CommunityRealmMapper::reverse))
            }
}
