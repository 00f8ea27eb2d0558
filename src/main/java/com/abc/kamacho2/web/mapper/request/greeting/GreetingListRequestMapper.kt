/*
 * Builds the greeting list request from its parameter; the page token is the only value copied,
 * with no change or default applied.
 */
package com.abc.kamacho2.web.mapper.request.greeting

import com.abc.kamacho2.domain.model.greeting.GreetingListParam
import com.abc.kamacho2.web.entity.request.greeting.GreetingListRequest
import com.abc.kamacho2.web.mapper.RequestMapper

object GreetingListRequestMapper : RequestMapper<GreetingListParam, GreetingListRequest> {
    override fun map(source: GreetingListParam): GreetingListRequest {
        return GreetingListRequest(
            nextPageToken = source.nextPageToken
        )
    }
}
