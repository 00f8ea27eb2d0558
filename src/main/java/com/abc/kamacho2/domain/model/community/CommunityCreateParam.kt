/*
 * Title, numeric category id and image bytes for a new community.
 */
package com.abc.kamacho2.domain.model.community

data class CommunityCreateParam(val title: String, val category: Int, var image: ByteArray)
