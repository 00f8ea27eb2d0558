/*
 * Carries a user's profile data parsed by Gson from snake_case JSON keys, with a nested list of
 * communities.
 */
package com.abc.kamacho2.web.entity.response.mydata

import com.abc.kamacho2.web.entity.response.community.CommunityResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson builds each communities element as a CommunityResponse; gender stays a raw Int and both
 * timestamps stay Long.
 */
data class MyDataResponse(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("main_photo_url")
    val mainPhotoUrl: String,
    @SerializedName("header_photo_url")
    val headerPhotoUrl: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("tweet")
    val tweet: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("age")
    val age: Int,
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("accessed_at")
    val accessedAt: Long,
    @SerializedName("communities")
    val communities: List<CommunityResponse>
)
