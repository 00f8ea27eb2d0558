/*
 * Converts a list of greeting responses into a GreetingList. Each element goes through
 * GreetingResponseMapper in source order, and the results are added with one addAll call, so an
 * empty source gives an empty GreetingList.
 */
package com.abc.kamacho2.web.mapper.response.greeting

import com.abc.kamacho2.domain.model.greeting.GreetingList
import com.abc.kamacho2.web.entity.response.greeting.GreetingResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object GreetingListResponseMapper : ResponseMapper<List<GreetingResponse>, GreetingList> {

    override fun map(
        source: List<GreetingResponse>,
    ): GreetingList {
        return GreetingList().apply {
            addAll(
                source.map { greeting ->
                    GreetingResponseMapper.map(greeting)
                }
            )
        }
    }
}
