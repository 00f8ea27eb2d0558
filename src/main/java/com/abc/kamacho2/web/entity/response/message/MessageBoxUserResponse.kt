/*
 * Gson model of the user shown in a message box entry, with id, photo URL and nickname.
 */
package com.abc.kamacho2.web.entity.response.message

import com.google.gson.annotations.SerializedName

data class MessageBoxUserResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("main_photo_url")
    val mainPhotoUrl: String,
    @SerializedName("nickname")
    val nickname: String
)
