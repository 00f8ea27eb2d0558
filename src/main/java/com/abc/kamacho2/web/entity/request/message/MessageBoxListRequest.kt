/*
 * Holds a non-null page token that Gson names next_page_token in JSON.
 */
package com.abc.kamacho2.web.entity.request.message

import com.google.gson.annotations.SerializedName

data class MessageBoxListRequest(
    @SerializedName("next_page_token") val nextPageToken: String
)
