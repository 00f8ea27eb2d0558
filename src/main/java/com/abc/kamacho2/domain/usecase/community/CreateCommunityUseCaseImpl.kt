package com.abc.kamacho2.domain.usecase.community

import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityCreateParam
import com.abc.kamacho2.domain.model.community.CommunityList
import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository

/**
 * Keeps my data's community list at most six entries long, with the newest entry first.
 */
class CreateCommunityUseCaseImpl(
    private val communityApiRepository: CommunityApiRepository,
    private val myDataDataRepository: MyDataDataRepository
): CreateCommunityUseCase {

    /**
     * The create call runs first, so if it throws, my data is never loaded or saved. For example,
     * 8 cached entries are saved as the new one plus the first 5.
     */
    override suspend operator fun invoke(param: CommunityCreateParam): Community {
        // 새로운 커뮤니티 생성 api 호출
        val newCommunity = communityApiRepository.create(param)

        // 마이 데이터 조회
        val myData = myDataDataRepository.load()!!

        // 새 커뮤니티 목록 생성
        val newCommunityList = CommunityList()

        // 생성한 커뮤니티를 내 커뮤니티 목록의 가장 처음에 추가
        newCommunityList.add(newCommunity)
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

        return newCommunity
    }
}
