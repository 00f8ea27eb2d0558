/*
 * Holds a community id and a nextPageToken string for paged user requests.
 */
package com.abc.kamacho2.domain.model.community

data class CommunityUserListParam(val communityId: Int, val nextPageToken: String)
