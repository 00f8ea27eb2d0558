/*
 * Pairs a list of community entries with paging data, which Gson maps to the keys communities and
 * page.
 */
package com.abc.kamacho2.web.entity.response.community

import com.abc.kamacho2.web.entity.response.page.PageResponse
import com.google.gson.annotations.SerializedName

data class CommunityListResponse(
    @SerializedName("communities")
    val communities: List<CommunityResponse>,
    @SerializedName("page")
    val page: PageResponse
)
