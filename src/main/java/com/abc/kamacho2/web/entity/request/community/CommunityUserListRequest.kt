/*
 * Names which community's user list to fetch and the token of the next page.
 */
package com.abc.kamacho2.web.entity.request.community

import com.google.gson.annotations.SerializedName

data class CommunityUserListRequest(
    val communityId: Int,
    /**
     * 次ページトークン
     */
    @SerializedName("next_page_token")
    val nextPageToken: String
)
