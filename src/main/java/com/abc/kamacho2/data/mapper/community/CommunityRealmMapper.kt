/*
 * Copies fields one to one between a stored community Realm object and the domain Community,
 * filling in defaults when the stored object is null.
 */
package com.abc.kamacho2.data.mapper.community

import com.abc.kamacho2.data.entity.realm.community.CommunityRealm
import com.abc.kamacho2.data.mapper.ReversibleEntityMapper
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityCategory
import java.util.Date

object CommunityRealmMapper : ReversibleEntityMapper<CommunityRealm?, Community> {
    /**
     * A null source still returns a Community: numbers become 0, text becomes empty and flags
     * become false.
     */
    override fun map(source: CommunityRealm?): Community {
        val id = source?.id ?:0
        val imageUrl = source?.imageUrl ?:""
        val title = source?.title ?:""
        // The stored integer is turned into a CommunityCategory through resolve; a missing source
        // passes 0.
        val category = CommunityCategory.resolve(source?.category ?:0)
        val memberCount = source?.memberCount ?:0
        val creatorId = source?.creatorId ?:0
        // With no source, the creation date is the time of mapping, so two null mappings give
        // different dates.
        val createdDate = source?.createdAt ?: Date()
        val joined = source?.joined ?: false
        val review = source?.review ?: false
        return Community(id,title,imageUrl,category,memberCount, creatorId, createdDate, joined, review)
    }

    /**
     * The category is written back as its id, the counterpart of the integer read by map.
     */
    override fun reverse(source: Community): CommunityRealm =
            CommunityRealm(
                    id = source.id,
                    imageUrl = source.imageUrl,
                    title = source.title,
                    category = source.category.id,
                    memberCount = source.memberCount,
                    creatorId = source.creatorId,
                    createdAt = source.createdDate,
                    joined = source.joined,
                    review = source.review
            )
}
