/*
 * Converts between the stored user record and the domain MyData in both directions, through the
 * shared ReversibleEntityMapper contract. Reading puts a default in any field the record lacks, or
 * in all of them when the record itself is null. The nested communities go through
 * CommunityListRealmMapper in each direction.
 */
package com.abc.kamacho2.data.mapper.mydata

import com.abc.kamacho2.data.entity.realm.mydata.MyDataRealm
import com.abc.kamacho2.data.mapper.ReversibleEntityMapper
import com.abc.kamacho2.data.mapper.community.CommunityListRealmMapper
import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.Gender
import java.util.Date

object MyDataRealmMapper : ReversibleEntityMapper<MyDataRealm?, MyData> {
    /**
     * A null source still yields a MyData with a zero id and codes, empty strings, and the current
     * time for both dates, so a missing record reads as a blank profile.
     */
    override fun map(source: MyDataRealm?): MyData {
        return MyData(
                userId = source?.userId ?: 0,
                mainPhotoUrl = source?.mainPhotoUrl ?: "",
                headerPhotoUrl = source?.headerPhotoUrl ?: "",
                nickname = source?.nickname ?: "",
                tweet = source?.tweet ?: "",
                age = Age.resolve(source?.age ?: 0),
                gender = Gender.resolve(source?.gender ?: 0),
                createdDate = source?.createdAt ?: Date(),
                accessedDate = source?.accessedAt ?: Date(),
                communityList = CommunityListRealmMapper.map(source?.communities)
        )
    }

    /**
     * Age and gender are written back as their id codes, the same kind of number that map passes
     * to resolve.
     */
    override fun reverse(source: MyData): MyDataRealm {
        return MyDataRealm(
                userId = source.userId,
                mainPhotoUrl = source.mainPhotoUrl,
                headerPhotoUrl = source.headerPhotoUrl,
                nickname = source.nickname,
                tweet = source.tweet,
                age = source.age.id,
                gender = source.gender.id,
                createdAt = source.createdDate,
                accessedAt = source.accessedDate,
                communities = CommunityListRealmMapper.reverse(source.communityList)
        )
    }
}
