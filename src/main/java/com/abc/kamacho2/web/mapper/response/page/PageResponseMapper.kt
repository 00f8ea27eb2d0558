/*
 * Copies the paging state from a PageResponse into the domain Page: the next page token and
 * whether another page exists.
 */
package com.abc.kamacho2.web.mapper.response.page

import com.abc.kamacho2.domain.model.page.Page
import com.abc.kamacho2.web.entity.response.page.PageResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object PageResponseMapper : ResponseMapper<PageResponse, Page> {
    override fun map(source: PageResponse): Page {
        return Page(
            source.nextPageToken,
            source.hasNextPage
        )
    }
}
