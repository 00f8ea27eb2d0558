/*
 * Resolves a greeting list for one of three load modes, using a local store and a remote API.
 * Cache reads only the stored root. Refresh fetches the first page and replaces the store.
 * LoadMore adds the next page to the stored list. Every network fetch saves the returned stamina
 * and then the whole response root, so the stored page info matches the last fetched page.
 */
package com.abc.kamacho2.domain.usecase.greeting

import com.abc.kamacho2.domain.model.greeting.GreetingList
import com.abc.kamacho2.domain.model.greeting.GreetingListParam
import com.abc.kamacho2.domain.model.greeting.GreetingListRoot
import com.abc.kamacho2.domain.model.page.LoadState
import com.abc.kamacho2.domain.model.store.StoreResult
import com.abc.kamacho2.domain.repository.greeting.GreetingApiRepository
import com.abc.kamacho2.domain.repository.greeting.GreetingDataRepository
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository

class GetGreetingListUseCaseImpl(
    private val greetingApiRepository: GreetingApiRepository,
    private val greetingDataRepository: GreetingDataRepository,
    private val staminaDataRepository: StaminaDataRepository,
) : GetGreetingListUseCase {

    override suspend operator fun invoke(state: LoadState): GreetingList {
        when (state) {
            LoadState.Cache -> {
                val stored = greetingDataRepository.loadList()
                // A Stored result can still hold a null root. Both that case and any non-Stored
                // result yield an empty list rather than an error.
                if (stored is StoreResult.Stored) {
                    return stored.value?.greetingList
                        ?: GreetingList()
                } else {
                    return GreetingList()
                }
            }
            LoadState.Refresh -> {
                // Refresh ignores whatever is stored and requests the first page with an empty
                // token. Saving the response overwrites the stored root, which discards earlier
                // pages.
                val res = greetingApiRepository.list(
                    GreetingListParam("")
                )
                // 結果の保存
                staminaDataRepository.save(res.stamina)
                greetingDataRepository.saveList(res)

                return res.greetingList
            }
            LoadState.LoadMore -> {
                val stored = greetingDataRepository.loadList()
                if (stored is StoreResult.Stored) {
                    val current = stored.value
                    if (current != null) {
                        // On the last page there is nothing more to load.
                        if (!current.page.hasNextPage) return current.greetingList
                        // This uses the token saved from the previous fetch, so paging advances
                        // only if the prior response was stored.
                        val res = greetingApiRepository.list(
                            GreetingListParam(current.page.nextPageToken)
                        )
                        // Prepending the cached items makes the result cumulative: with 20 stored
                        // and 20 fetched, the returned and saved list holds 40, with the stored
                        // ones first.
                        res.greetingList.addAll(0, current.greetingList)
                        // 結果の保存
                        staminaDataRepository.save(res.stamina)
                        // Storing this response's page info lets the next LoadMore continue from
                        // its token and stop once hasNextPage is false.
                        greetingDataRepository.saveList(
                            res.copy(
                                greetingList = res.greetingList,
                                page = res.page
                            )
                        )

                        return res.greetingList
                    }
                }
                // 既存のものがないなら新規
                val res = greetingApiRepository.list(
                    GreetingListParam("")
                )
                // 結果の保存
                staminaDataRepository.save(res.stamina)
                // With no stored root, this behaves like Refresh: only the first page is stored
                // and returned.
                greetingDataRepository.saveList(
                    res.copy(
                        greetingList = res.greetingList,
                        page = res.page
                    )
                )

                return res.greetingList
            }
            else -> {
                // Any other LoadState value is rejected with an exception.
                throw IllegalStateException("LoadState is Unknown")
            }
        }
    }
}
