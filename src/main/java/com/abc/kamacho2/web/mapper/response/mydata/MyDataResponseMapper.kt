/*
 * Converts a MyDataResponse into the domain MyData. Fields are copied in order, age and gender go
 * through resolve, and timestamps in seconds become Date values. Communities are handed to
 * CommunityListResponseMapper.
 */
package com.abc.kamacho2.web.mapper.response.mydata

import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.Gender
import com.abc.kamacho2.web.entity.response.mydata.MyDataResponse
import com.abc.kamacho2.web.mapper.ResponseMapper
import com.abc.kamacho2.web.mapper.response.community.CommunityListResponseMapper
import java.util.Date

object MyDataResponseMapper : ResponseMapper<MyDataResponse, MyData> {
    override fun map(source: MyDataResponse): MyData {
        // Arguments bind by position, so they must follow the order of the MyData constructor's
        // parameters. The 1000L literal keeps the millisecond product a Long, so 1,600,000,000 s
        // becomes 1,600,000,000,000 ms.
        return MyData(
            source.userId,
            source.mainPhotoUrl,
            source.headerPhotoUrl,
            source.nickname,
            source.tweet,
            Age.resolve(source.age),
            Gender.resolve(source.gender),
            // timestamps arrive in seconds
            Date(source.createdAt * 1000L),
            Date(source.accessedAt * 1000L),
            CommunityListResponseMapper.map(source.communities)
        )
    }
}
