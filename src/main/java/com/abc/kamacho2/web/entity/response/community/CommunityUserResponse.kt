/*
 * Holds one user entry as Gson maps it, with separate id and user_id keys, snake-case keys such as
 * main_photo_url bound to camel-case names, and accessed_at kept as a Long.
 */
package com.abc.kamacho2.web.entity.response.community

import com.google.gson.annotations.SerializedName

data class CommunityUserResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("main_photo_url")
    val mainPhotoUrl: String,
    @SerializedName("tweet")
    val tweet: String,
    @SerializedName("age")
    val age: Int,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("accessed_at")
    val accessedAt: Long,
    @SerializedName("new")
    val new: Boolean
)
