/*
 * Gson maps its one non-null page token to next_page_token.
 */
package com.abc.kamacho2.web.entity.request.greeting

import com.google.gson.annotations.SerializedName

data class GreetingListRequest(
    @SerializedName("next_page_token") val nextPageToken: String
)
