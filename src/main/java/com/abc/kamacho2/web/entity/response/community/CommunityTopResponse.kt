/*
 * Groups three lists that reuse the CommunityResponse shape under the JSON keys populars, news and
 * recommends.
 */
package com.abc.kamacho2.web.entity.response.community

import com.google.gson.annotations.SerializedName

data class CommunityTopResponse(
    @SerializedName("populars")
    val populars: List<CommunityResponse>,
    @SerializedName("news")
    val news: List<CommunityResponse>,
    @SerializedName("recommends")
    val recommends: List<CommunityResponse>
)
