/*
 * Gson model for one page of message boxes, pairing the box list with paging data and the same
 * stamina object that greeting lists carry.
 */
package com.abc.kamacho2.web.entity.response.message

import com.abc.kamacho2.web.entity.response.mydata.StaminaResponse
import com.abc.kamacho2.web.entity.response.page.PageResponse
import com.google.gson.annotations.SerializedName

data class MessageBoxListResponse(
    @SerializedName("messages")
    val messages: List<MessageBoxResponse>,
    @SerializedName("page")
    val page: PageResponse,
    @SerializedName("stamina")
    val stamina: StaminaResponse,
)
