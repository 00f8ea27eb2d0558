/*
 * Carries the paging token and optional filters for a community list query, with category and
 * userId defaulting to null so callers can omit them.
 */
package com.abc.kamacho2.web.entity.request.community

import com.abc.kamacho2.domain.model.community.CommunityListParam
import com.google.gson.annotations.SerializedName

data class CommunityListRequest(
    val type: CommunityListParam.Type,
    /**
     * 次ページトークン
     */
    @SerializedName("next_page_token")
    val nextPageToken: String,
    /**
     * カテゴリ
     */
    @SerializedName("category")
    val category: Int? = null,
    /**
     * ユーザーID
     */
    @SerializedName("user_id")
    val userId: Int? = null
)
