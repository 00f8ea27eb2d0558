/*
 * Pairs one fetched CommunityList with its Page information.
 */
package com.abc.kamacho2.domain.model.community

import com.abc.kamacho2.domain.model.page.Page

data class CommunityListRoot(val communityList: CommunityList, val page: Page)
