/*
 * Gson reads a profile's editable fields into this class, matching each snake_case JSON key named
 * in @SerializedName to its camelCase property.
 */
package com.abc.kamacho2.web.entity.response.profile

import com.google.gson.annotations.SerializedName

data class ProfileEditResponse(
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
    val age: Int
)
