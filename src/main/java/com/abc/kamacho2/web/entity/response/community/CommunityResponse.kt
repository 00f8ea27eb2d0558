/*
 * Holds one community record as Gson maps it, binding snake-case JSON keys such as image_url,
 * member_count and creator_id to camel-case properties; created_at is kept as a Long.
 */
package com.abc.kamacho2.web.entity.response.community

import com.google.gson.annotations.SerializedName

data class CommunityResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("category")
    val category: Int,
    @SerializedName("member_count")
    val memberCount: Int,
    @SerializedName("creator_id")
    val creatorId: Int,
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("joined")
    val joined: Boolean,
    @SerializedName("review")
    val review: Boolean
)
