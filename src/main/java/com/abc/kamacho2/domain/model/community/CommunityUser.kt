/*
 * An immutable, Serializable record of one user within a community, carrying nickname, photo URL,
 * tweet, age, gender, access date and an isNew flag.
 */
package com.abc.kamacho2.domain.model.community

import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.Gender
import java.io.Serializable
import java.util.Date

/**
 * Data-class equality compares all nine fields, so two entries sharing an id are unequal if any
 * field differs.
 */
data class CommunityUser(val id: Int,
                         val userId: Int,
                         val nickname: String,
                         val mainPhotoUrl: String,
                         val tweet: String,
                         val age: Age,
                         val gender: Gender,
                         val accessedDate: Date,
                         val isNew: Boolean): Serializable
