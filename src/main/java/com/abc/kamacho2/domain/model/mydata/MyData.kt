/*
 * Holds a user's profile fields, dates and community list; every field except userId can be
 * reassigned, and convertToCommunityUser builds a CommunityUser from a subset of them.
 */
package com.abc.kamacho2.domain.model.mydata

import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.domain.model.community.CommunityUser
import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.Gender
import java.util.Date

data class MyData(
    val userId: Int,
    var mainPhotoUrl: String,
    var headerPhotoUrl: String,
    var nickname: String,
    var tweet: String,
    var age: Age,
    var gender: Gender,
    var createdDate: Date,
    var accessedDate: Date,
    var communityList: CommunityList
) {
    fun convertToCommunityUser(): CommunityUser {
        // userId fills both of the first two arguments, the last argument is always false, and
        // createdDate, headerPhotoUrl and communityList are not passed on.
        return CommunityUser(
            userId,
            userId,
            nickname,
            mainPhotoUrl,
            tweet,
            age,
            gender,
            accessedDate,
            false
        )
    }
}
