/*
 * Local cache for the greeting list; loadList wraps its result in StoreResult, so a miss and a
 * timestamped hit can be told apart.
 */
package com.abc.kamacho2.domain.repository.greeting

import com.abc.kamacho2.domain.model.greeting.GreetingListRoot
import com.abc.kamacho2.domain.model.store.StoreResult

interface GreetingDataRepository {

    fun loadList(): StoreResult<GreetingListRoot>

    fun saveList(greetingListRoot: GreetingListRoot)

}
