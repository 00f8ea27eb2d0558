package com.abc.kamacho2.domain.model.community

/**
 * コミュニティトップ画面のルートモデル
 */
data class CommunityTopRoot(val popularList: CommunityList,
                            val newList: CommunityList,
                            val recommendList: CommunityList)
