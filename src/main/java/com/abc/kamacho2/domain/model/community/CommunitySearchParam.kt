/*
 * Holds a single search word as an immutable value object.
 */
package com.abc.kamacho2.domain.model.community

data class CommunitySearchParam(val word: String)
