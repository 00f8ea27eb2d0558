/*
 * Gson fills these read-only fields from JSON whose snake_case keys match each SerializedName
 * annotation.
 */
package com.abc.kamacho2.web.entity.response.message

import com.google.gson.annotations.SerializedName

/**
 * createdAt is read as a Long number, not a date type.
 */
data class MessageResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message_box_id")
    val messageBoxId: Int,
    @SerializedName("sender_id")
    val senderId: Int,
    @SerializedName("category")
    val category: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("created_at")
    val createdAt: Long
)
