/*
 * Implements the domain greeting repository over the network. Each method builds a fresh
 * GreetingApi from the held Context, makes one call, and turns the raw response into a domain
 * model through a response mapper, so no state is kept between calls.
 */
package com.abc.kamacho2.web.repository.greeting

import android.content.Context

import com.abc.kamacho2.domain.model.greeting.GreetingListParam
import com.abc.kamacho2.domain.model.greeting.GreetingListRoot
import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.repository.greeting.GreetingApiRepository
import com.abc.kamacho2.web.api.greeting.GreetingApi
import com.abc.kamacho2.web.mapper.request.greeting.GreetingListRequestMapper
import com.abc.kamacho2.web.mapper.response.greeting.GreetingListRootResponseMapper
import com.abc.kamacho2.web.mapper.response.mydata.StaminaResponseMapper

internal class GreetingApiRepositoryImpl(
    private val context: Context
) : GreetingApiRepository {

    /**
     * The greeting call yields a Stamina rather than a greeting model. Any exception from the API
     * or the mapper reaches the caller unchanged.
     */
    override suspend fun greeting(): Stamina {
        val response = GreetingApi(context).greeting()
        return StaminaResponseMapper.map(response)
    }

    override suspend fun list(param: GreetingListParam): GreetingListRoot {
        val response = GreetingApi(context).list(GreetingListRequestMapper.map(param))
        return GreetingListRootResponseMapper.map(response)
    }
}
