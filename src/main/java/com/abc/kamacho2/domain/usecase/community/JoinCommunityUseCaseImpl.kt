package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository

class JoinCommunityUseCaseImpl(
    private val communityApiRepository: CommunityApiRepository,
    private val myDataDataRepository: MyDataDataRepository
): JoinCommunityUseCase {

    /**
     * The join request goes out before my data is loaded, so a failed join leaves my data
     * unchanged.
     */
    override suspend operator fun invoke(communityId: Int): Community {
        // 커뮤니티 가입 요청 보냄
        val community = communityApiRepository.join(communityId)

        // 마이 데이터 조회
        val myData = myDataDataRepository.load()!!

        // Same cap as create: at most six entries, with the joined one first. For example, 3
        // cached entries give 4.
        val newCommunityList = CommunityList()
        // 가입한 커뮤니티를 내 커뮤니티 목록의 가장 처음에 추가
        newCommunityList.add(community)
        // 기존(이전)의 내 커뮤니티 목록을 복사
        if (myData.communityList.size >= 6) {
            // 커뮤니티 목록 원소가 6개 이상일 경우
            // 처음 5개만 복사
            newCommunityList.addAll(1, myData.communityList.subList(0, 5))
        }
        else {
            // 커뮤니티 목록 원소가 5개 이하일 경우
            newCommunityList.addAll(1, myData.communityList)
        }

        // 복사한 커뮤니티 목록으로 마이 데이터 객체 갱신
        myDataDataRepository.save(myData.copy(communityList = newCommunityList))

        return community
    }
}
