/*
 * Gson model of a message nested in a message box entry, holding its id, sender_id, integer
 * category, text and a Long created_at.
 */
package com.abc.kamacho2.web.entity.response.message

import com.google.gson.annotations.SerializedName

data class MessageBoxMessageResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("sender_id")
    val senderId: Int,
    @SerializedName("category")
    val category: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("created_at")
    val createdAt: Long,
)
