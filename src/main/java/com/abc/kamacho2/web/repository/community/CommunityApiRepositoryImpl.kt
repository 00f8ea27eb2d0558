/*
 * Turns domain-level community requests into calls on CommunityApi and turns each reply back into
 * a domain model. Every method builds its own CommunityApi from the stored Context. Where a
 * parameter object is given, a request mapper converts it first. The matching response mapper then
 * converts the result. Nothing else is shared between calls, so they need no order, and exceptions
 * from the API or mappers reach the caller unchanged.
 */
package com.abc.kamacho2.web.repository.community

import android.content.Context
import com.abc.kamacho2.domain.model.community.Community
import com.abc.kamacho2.domain.model.community.CommunityCreateParam
import com.abc.kamacho2.domain.model.community.CommunityListParam
import com.abc.kamacho2.domain.model.community.CommunityListRoot
import com.abc.kamacho2.domain.model.community.CommunitySearchParam
import com.abc.kamacho2.domain.model.community.CommunityTopRoot
import com.abc.kamacho2.domain.model.community.CommunityUserListParam
import com.abc.kamacho2.domain.model.community.CommunityUserListRoot
import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.web.api.community.CommunityApi
import com.abc.kamacho2.web.mapper.request.community.CommunityCreateRequestMapper
import com.abc.kamacho2.web.mapper.request.community.CommunityListRequestMapper
import com.abc.kamacho2.web.mapper.request.community.CommunitySearchRequestMapper
import com.abc.kamacho2.web.mapper.request.community.CommunityUserListRequestMapper
import com.abc.kamacho2.web.mapper.response.community.CommunityListRootResponseMapper
import com.abc.kamacho2.web.mapper.response.community.CommunityResponseMapper
import com.abc.kamacho2.web.mapper.response.community.CommunityTopRootResponseMapper
import com.abc.kamacho2.web.mapper.response.community.CommunityUserListRootResponseMapper

/**
 * The Context is the only state, used solely to construct a CommunityApi inside each method.
 */
class CommunityApiRepositoryImpl(
    private val context: Context
) : CommunityApiRepository {

    override suspend fun top(): CommunityTopRoot {
        // A fresh CommunityApi is created per call rather than held in a field, and every method
        // below repeats this.
        val api = CommunityApi(context)
        val response = api.top()
        return CommunityTopRootResponseMapper.map(response)
    }

    override suspend fun list(param: CommunityListParam): CommunityListRoot {
        val api = CommunityApi(context)
        // The domain parameter must be converted to the API's request form before the call.
        val request = CommunityListRequestMapper.map(param)
        val response = api.list(request)
        return CommunityListRootResponseMapper.map(response)
    }

    override suspend fun member(param: CommunityUserListParam): CommunityUserListRoot {
        val api = CommunityApi(context)
        val request = CommunityUserListRequestMapper.map(param)
        val response = api.member(request)
        return CommunityUserListRootResponseMapper.map(response)
    }

    override suspend fun search(param: CommunitySearchParam): CommunityListRoot {
        val api = CommunityApi(context)
        val request = CommunitySearchRequestMapper.map(param)
        val response = api.search(request)
        // Search reuses the list response mapper, so callers receive the same CommunityListRoot
        // shape as from list.
        return CommunityListRootResponseMapper.map(response)
    }

    override suspend fun create(param: CommunityCreateParam): Community {
        val api = CommunityApi(context)
        val request = CommunityCreateRequestMapper.map(param)
        val response = api.create(request)
        // Create, join and remove all go through CommunityResponseMapper and each yields a single
        // Community.
        return CommunityResponseMapper.map(response)
    }

    override suspend fun join(communityId: Int): Community {
        val api = CommunityApi(context)
        // The id is passed straight through, with no request mapper involved.
        val response = api.join(communityId)
        return CommunityResponseMapper.map(response)
    }

    override suspend fun remove(communityId: Int): Community {
        val api = CommunityApi(context)
        val response = api.remove(communityId)
        return CommunityResponseMapper.map(response)
    }


}
