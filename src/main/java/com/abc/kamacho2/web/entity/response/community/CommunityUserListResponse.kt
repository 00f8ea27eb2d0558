/*
 * Combines a community record, a list of user entries and paging data, which Gson maps to the keys
 * community, users and page.
 */
package com.abc.kamacho2.web.entity.response.community

import com.abc.kamacho2.web.entity.response.page.PageResponse
import com.google.gson.annotations.SerializedName

data class CommunityUserListResponse(
    @SerializedName("community")
    val community: CommunityResponse,
    @SerializedName("users")
    val users: List<CommunityUserResponse>,
    @SerializedName("page")
    val page: PageResponse
)
