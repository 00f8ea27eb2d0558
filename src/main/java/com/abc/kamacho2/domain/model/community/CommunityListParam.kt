/*
 * Paging query for a community list; only nextPageToken is required, and type, category and userId
 * default to Unknown or null.
 */
package com.abc.kamacho2.domain.model.community

data class CommunityListParam(
    val type: Type = Type.Unknown,
    val nextPageToken: String,
    val category: CommunityCategory? = null,
    val userId: Int? = null
) {
    enum class Type(val value: String) {
        Unknown(""),
        Category("category"),
        User("user"),
        Me("me")
    }
}
