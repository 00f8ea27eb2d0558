/*
 * Contract for producing a greeting list according to the requested load state.
 */
package com.abc.kamacho2.domain.usecase.greeting

import com.abc.kamacho2.domain.model.greeting.GreetingList
import com.abc.kamacho2.domain.model.page.LoadState

interface GetGreetingListUseCase {

    suspend operator fun invoke(state: LoadState): GreetingList
}
