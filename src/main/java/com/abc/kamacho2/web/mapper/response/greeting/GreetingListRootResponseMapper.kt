/*
 * Builds a GreetingListRoot from a greeting list response by giving each part to its own mapper:
 * greetings to GreetingListResponseMapper, page to PageResponseMapper and stamina to
 * StaminaResponseMapper.
 */
package com.abc.kamacho2.web.mapper.response.greeting

import com.abc.kamacho2.domain.model.greeting.GreetingListRoot
import com.abc.kamacho2.web.entity.response.greeting.GreetingListResponse
import com.abc.kamacho2.web.mapper.ResponseMapper
import com.abc.kamacho2.web.mapper.response.mydata.StaminaResponseMapper
import com.abc.kamacho2.web.mapper.response.page.PageResponseMapper

object GreetingListRootResponseMapper : ResponseMapper<GreetingListResponse, GreetingListRoot> {

    override fun map(source: GreetingListResponse): GreetingListRoot {
        // If any sub-mapper throws, the exception propagates and no partial root is returned.
        return GreetingListRoot(
            greetingList = GreetingListResponseMapper.map(source.greetings),
            page = PageResponseMapper.map(source.page),
            stamina = StaminaResponseMapper.map(source.stamina),
        )
    }
}
