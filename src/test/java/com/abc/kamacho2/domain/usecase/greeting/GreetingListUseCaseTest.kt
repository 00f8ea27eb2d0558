/*
 * Tests the greeting list use case with a fake two-page server and a fake stamina store, over the
 * real in-memory greeting cache. Cache returns what is cached without a request. Refresh fetches
 * the first page and replaces the cache. LoadMore fetches the next page by token and appends it,
 * until the server reports there is no next page. Every fetch saves the stamina that comes with
 * the page, and read marks made through another repository instance show up in the same cache.
 */
package com.abc.kamacho2.domain.usecase.greeting

import com.abc.kamacho2.data.memory.GreetingMemoryCache
import com.abc.kamacho2.data.repository.greeting.GreetingDataRepositoryImpl
import com.abc.kamacho2.domain.model.greeting.Greeting
import com.abc.kamacho2.domain.model.greeting.GreetingList
import com.abc.kamacho2.domain.model.greeting.GreetingListParam
import com.abc.kamacho2.domain.model.greeting.GreetingListRoot
import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.model.page.LoadState
import com.abc.kamacho2.domain.model.page.Page
import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.Gender
import com.abc.kamacho2.domain.repository.greeting.GreetingApiRepository
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GreetingListUseCaseTest {

    /**
     * A page has one greeting per id. It has a next page only when the token is non-empty. Its
     * stamina's current value equals the number of greetings, so the saved stamina shows which
     * page came last.
     */
    private fun page(vararg ids: Int, next: String) = GreetingListRoot(
        GreetingList().apply { ids.forEach { add(Greeting(it, it, "", "", "", Age.NotSet, Gender.NotSet, Date(), true, false)) } },
        Page(next, next != ""), Stamina(ids.size, 10, 0, 0))

    /** The server: two pages, "p2" is the token of the second. */
    private val requested = mutableListOf<String>()
    /**
     * Records each token it is asked for. "p2" returns the last page with greeting 3 and no next
     * token. Any other token returns greetings 1 and 2 with next token "p2".
     */
    private val api = object : GreetingApiRepository {
        override suspend fun greeting() = throw UnsupportedOperationException()
        override suspend fun list(param: GreetingListParam): GreetingListRoot {
            requested += param.nextPageToken
            return if (param.nextPageToken == "p2") page(3, next = "") else page(1, 2, next = "p2")
        }
    }
    /**
     * Stays null until the first fetch saves a stamina.
     */
    private var savedStamina: Stamina? = null
    private val stamina = object : StaminaDataRepository {
        override fun delete() = true
        override fun load() = savedStamina
        override fun save(stamina: Stamina): Boolean { savedStamina = stamina; return true }
    }

    @Test
    fun cacheRefreshAndLoadMoreMergePagesInTheCache() = runBlocking {
        // The cache is reached through its type rather than through an instance, so it is cleared
        // first to keep other tests' greetings out.
        GreetingMemoryCache.clear()
        val useCase = GetGreetingListUseCaseImpl(api, GreetingDataRepositoryImpl(), stamina)
        suspend fun ids(state: LoadState) = useCase(state).map { it.id }

        // An empty cache gives an empty list and makes no request.
        assertEquals(listOf<Int>(), ids(LoadState.Cache))
        assertEquals(listOf<String>(), requested)
        // Refresh asks with the empty token and gets page one.
        assertEquals(listOf(1, 2), ids(LoadState.Refresh))
        assertEquals(2, savedStamina!!.current)
        // LoadMore sends the saved "p2" and appends greeting 3.
        assertEquals(listOf(1, 2, 3), ids(LoadState.LoadMore))
        assertEquals(1, savedStamina!!.current)
        // the last page is reached: nothing more is asked for
        assertEquals(listOf(1, 2, 3), ids(LoadState.LoadMore))
        // The third call made no request, because the second page reported no next page.
        assertEquals(listOf("", "p2"), requested)
        // a read mark is kept in the cache
        ReadGreetingUseCaseImpl(GreetingDataRepositoryImpl())(useCase(LoadState.Cache)[1])
        assertEquals(listOf(false, true, false), useCase(LoadState.Cache).map { it.read })
        // Refresh replaces the cache with page one again, so greeting 3 from page two is gone.
        assertEquals(listOf(1, 2), ids(LoadState.Refresh))
    }
}
