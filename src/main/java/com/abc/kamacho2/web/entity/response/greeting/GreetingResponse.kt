/*
 * Gson model for one greeting entry, whose snake_case JSON keys such as user_id and main_photo_url
 * map onto camelCase properties.
 */
package com.abc.kamacho2.web.entity.response.greeting

import com.google.gson.annotations.SerializedName

/**
 * createdAt is read as a Long number, not as date text.
 */
data class GreetingResponse(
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
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("new")
    val new: Boolean
)
