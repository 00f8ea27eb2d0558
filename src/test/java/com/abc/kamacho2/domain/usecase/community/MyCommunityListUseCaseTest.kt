/*
 * Tests how the join, create and remove use cases keep the list of my communities stored in
 * MyData. A fake server echoes the requested id (create always answers with id 100), and a fake
 * local store keeps the last MyData it was given. The stored list puts the newest community first
 * and keeps at most six, dropping the oldest.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityCategory
import com.abc.kamacho2.domain.model.community.CommunityCreateParam
import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.domain.model.community.CommunityListParam
import com.abc.kamacho2.domain.model.community.CommunitySearchParam
import com.abc.kamacho2.domain.model.community.CommunityUserListParam
import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.Gender
import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyCommunityListUseCaseTest {

    /**
     * Only the id matters to the assertions. The other fields are fixed.
     */
    private fun community(id: Int) = Community(id, "c$id", "", CommunityCategory.Music, 1, 1, Date(), true, false)

    /** The server answers with the community of the id asked for; create gives id 100. */
    private val api = object : CommunityApiRepository {
        override suspend fun create(param: CommunityCreateParam) = community(100)
        override suspend fun join(communityId: Int) = community(communityId)
        override suspend fun remove(communityId: Int) = community(communityId)
        // This and the next three members throw, so any call to them from the use cases fails the
        // test.
        override suspend fun list(param: CommunityListParam) = throw UnsupportedOperationException()
        override suspend fun member(param: CommunityUserListParam) = throw UnsupportedOperationException()
        override suspend fun search(param: CommunitySearchParam) = throw UnsupportedOperationException()
        override suspend fun top() = throw UnsupportedOperationException()
    }
    private val myData = object : MyDataDataRepository {
        // Starts with an empty community list. save replaces the whole object, so ids() always
        // reads the latest saved list.
        var stored = MyData(1, "", "", "", "", Age.NotSet, Gender.NotSet, Date(), Date(), CommunityList())
        override fun delete() = true
        override fun load() = stored
        override fun save(myData: MyData): Boolean { stored = myData; return true }
    }
    private fun ids() = myData.stored.communityList.map { it.id }

    @Test
    fun createAndJoinKeepTheSixNewestFirstAndLeaveRemoves() = runBlocking {
        val join = JoinCommunityUseCaseImpl(api, myData)
        // Each join puts its community in front, which gives 3, 2, 1.
        for (id in 1..3) join(id)
        assertEquals(listOf(3, 2, 1), ids())
        // Create adds the server's community 100 in front, giving 100, 3, 2, 1.
        CreateCommunityUseCaseImpl(api, myData)(CommunityCreateParam("t", 0, ByteArray(0)))
        for (id in 4..6) join(id)
        // Trace: joining 4, 5 and 6 gives 6, 5, 4, 100, 3, 2, 1, and the cap of six drops 1, the
        // oldest.
        assertEquals(listOf(6, 5, 4, 100, 3, 2), ids())
        // Removing 4 from the middle leaves five entries. Community 1, already dropped, does not
        // come back.
        RemoveCommunityUseCaseImpl(api, myData)(4)
        assertEquals(listOf(6, 5, 100, 3, 2), ids())
    }
}
