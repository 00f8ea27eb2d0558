/*
 * Gson model for one page of greetings, mapping the JSON keys greetings, page and stamina onto
 * typed properties through SerializedName.
 */
package com.abc.kamacho2.web.entity.response.greeting

import com.abc.kamacho2.web.entity.response.mydata.StaminaResponse
import com.abc.kamacho2.web.entity.response.page.PageResponse
import com.google.gson.annotations.SerializedName

data class GreetingListResponse(
    @SerializedName("greetings")
    val greetings: List<GreetingResponse>,
    @SerializedName("page")
    val page: PageResponse,
    @SerializedName("stamina")
    val stamina: StaminaResponse,
)
