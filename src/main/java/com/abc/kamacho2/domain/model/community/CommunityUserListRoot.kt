package com.abc.kamacho2.domain.model.community

import com.abc.kamacho2.domain.model.page.Page

/**
 * コミュニティ内ユーザー一覧
 */
data class CommunityUserListRoot(val community: Community,
                                 val userList: CommunityUserList,
                                 val page: Page)
