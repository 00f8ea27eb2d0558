/*
 * Paging cursor whose token and flag are both fixed at construction.
 */
package com.abc.kamacho2.domain.model.page

data class Page (
    val nextPageToken: String, // 次ページ用の変数
    val hasNextPage: Boolean // 次ページを読み込んで良いか
        )
