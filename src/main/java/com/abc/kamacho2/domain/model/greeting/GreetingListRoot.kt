package com.abc.kamacho2.domain.model.greeting

import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.model.page.Page

/**
 * あいさつ一覧
 */
data class GreetingListRoot(
    val greetingList: GreetingList,
    val page: Page,
    val stamina: Stamina
)
