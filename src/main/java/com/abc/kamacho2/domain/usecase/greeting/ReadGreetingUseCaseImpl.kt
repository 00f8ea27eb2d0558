/*
 * Marks a greeting as read in the locally stored list only, with no API call. It loads the stored
 * root and rebuilds its list with read copies of matching entries. It then saves the root back
 * with its page info unchanged.
 */
package com.abc.kamacho2.domain.usecase.greeting

import com.abc.kamacho2.domain.model.greeting.Greeting
import com.abc.kamacho2.domain.model.greeting.GreetingList
import com.abc.kamacho2.domain.model.greeting.GreetingListRoot
import com.abc.kamacho2.domain.model.store.StoreResult
import com.abc.kamacho2.domain.repository.greeting.GreetingDataRepository

class ReadGreetingUseCaseImpl(
    private val greetingDataRepository: GreetingDataRepository,
) : ReadGreetingUseCase {

    override operator fun invoke(greeting: Greeting) {
        val stored = greetingDataRepository.loadList()
        // If nothing is stored or the root is null, the call does nothing.
        if (stored is StoreResult.Stored) {
            val store = stored.value
            if (store != null) {
                val replaceList = GreetingList().also { list ->
                    list.addAll(
                        store.greetingList.map {
                            // Matching uses the id alone, so every entry with that id is marked.
                            if (it.id == greeting.id) {
                                it.copy(read = true)
                            } else {
                                it
                            }
                        }
                    )
                }
                greetingDataRepository.saveList(
                    store.copy(
                        greetingList = replaceList
                    )
                )
            }
        }
    }
}
