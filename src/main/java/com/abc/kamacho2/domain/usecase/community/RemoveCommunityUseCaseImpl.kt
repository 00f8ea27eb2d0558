/*
 * Removes a community through the repository, then saves my-data with that community filtered out
 * of its community list. load() must return non-null, or the !! throws after the removal call has
 * already run.
 */
package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository

class RemoveCommunityUseCaseImpl(
    private val communityApiRepository: CommunityApiRepository,
    private val myDataDataRepository: MyDataDataRepository
): RemoveCommunityUseCase {

    override suspend operator fun invoke(communityId: Int): Community {
        val community = communityApiRepository.remove(communityId)

        // 마이 데이터 조회
        val myData = myDataDataRepository.load()!!

        // Filters by the returned community's id, not the communityId argument, and keeps order:
        // stored ids [3, 7, 9] minus 7 give [3, 9], and an id that is not stored changes nothing.
        val newCommunityList = CommunityList()

        // 삭제한 커뮤니티를 제외한 커뮤니티 목록 생성
        val remainingCommunities = myData.communityList.filter { it.id != community.id }
        // 삭제되지 않은 커뮤니티 목록을 내 커뮤니티 목록에 넣어줌
        newCommunityList.addAll(remainingCommunities)

        myDataDataRepository.save(myData.copy(communityList = newCommunityList))

        return community
    }
}
