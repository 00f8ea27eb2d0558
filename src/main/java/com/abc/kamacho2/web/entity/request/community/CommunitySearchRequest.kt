/*
 * Carries the community search word under the JSON key word.
 */
package com.abc.kamacho2.web.entity.request.community

import com.google.gson.annotations.SerializedName

data class CommunitySearchRequest(
    /**
     * 検索ワード
     */
    @SerializedName("word")
    val word: String
)
