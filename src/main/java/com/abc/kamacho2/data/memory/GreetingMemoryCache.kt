/*
 * Holds the greeting list in process memory as one shared slot, which starts as NotStored and goes
 * back to NotStored on clear.
 */
package com.abc.kamacho2.data.memory

import com.abc.kamacho2.domain.model.greeting.GreetingListRoot
import com.abc.kamacho2.domain.model.store.StoreResult

object GreetingMemoryCache {
    var greetingListRoot: StoreResult<GreetingListRoot> = StoreResult.NotStored()

    fun clear() {
        greetingListRoot = StoreResult.NotStored()
    }
}
