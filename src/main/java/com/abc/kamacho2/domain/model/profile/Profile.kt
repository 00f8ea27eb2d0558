/*
 * Holds one user's profile as fixed data, except messageBoxId, which can be reassigned after the
 * profile is built.
 */
package com.abc.kamacho2.domain.model.profile

import com.abc.kamacho2.domain.model.community.CommunityList
import java.io.Serializable
import java.util.Date

/**
 * Being Serializable, it serializes only if CommunityList is also serializable.
 */
data class Profile(
    val id: Int,
    val mainPhotoUrl: String,
    val headerPhotoUrl: String,
    val nickname: String,
    val tweet: String,
    val age: Age,
    val gender: Gender,
    val accessedDate: Date,
    val isNew: Boolean,
    var messageBoxId: Int,
    val communityList: CommunityList
) : Serializable
