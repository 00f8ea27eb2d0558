/*
 * Saves and loads the greeting list through the shared GreetingMemoryCache slot, so every instance
 * sees the same list and nothing outlives the process.
 */
package com.abc.kamacho2.data.repository.greeting

import com.abc.kamacho2.data.memory.GreetingMemoryCache
import com.abc.kamacho2.domain.model.greeting.GreetingListRoot
import com.abc.kamacho2.domain.model.store.StoreResult
import com.abc.kamacho2.domain.repository.greeting.GreetingDataRepository

class GreetingDataRepositoryImpl : GreetingDataRepository {
    /**
     * Returns NotStored until saveList runs, and again after the cache is cleared.
     */
    override fun loadList(): StoreResult<GreetingListRoot> {
        return GreetingMemoryCache.greetingListRoot
    }

    /**
     * Wraps the list in Stored and replaces any earlier list.
     */
    override fun saveList(greetingListRoot: GreetingListRoot) {
        GreetingMemoryCache.greetingListRoot = StoreResult.Stored(greetingListRoot)
    }
}
