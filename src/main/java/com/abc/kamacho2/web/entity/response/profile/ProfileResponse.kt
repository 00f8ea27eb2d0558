/*
 * Gson builds this from a profile JSON object, mapping snake_case keys to properties and the
 * communities array to a CommunityResponse list.
 */
package com.abc.kamacho2.web.entity.response.profile

import com.abc.kamacho2.web.entity.response.community.CommunityResponse
import com.google.gson.annotations.SerializedName

/**
 * Adds id, access time, the new flag, message box id and communities to the fields
 * ProfileEditResponse carries.
 */
data class ProfileResponse(
    @SerializedName("id")
    val id: Int,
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
    @SerializedName("accessed_at")
    val accessedAt: Long,
    @SerializedName("new")
    val new: Boolean,
    @SerializedName("message_box_id")
    val messageBoxId: Int,
    @SerializedName("communities")
    val communities: List<CommunityResponse>
)
