/*
 * Serializable community record; as a data class, its equality compares all fields.
 */
package com.abc.kamacho2.domain.model.community

import java.io.Serializable
import java.util.Date

data class Community(
    val id: Int, // community id
    val title: String,
    val imageUrl: String,
    val category: CommunityCategory,
    val memberCount: Int,
    val creatorId: Int,
    val createdDate: Date,
    val joined: Boolean,
    val review: Boolean
) : Serializable
