/*
 * Gson reads paging state here: a token string and whether another page follows.
 */
package com.abc.kamacho2.web.entity.response.page

import com.google.gson.annotations.SerializedName

data class PageResponse(
    @SerializedName("next_page_token")
    val nextPageToken: String,
    @SerializedName("has_next_page")
    val hasNextPage: Boolean
)
