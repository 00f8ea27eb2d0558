package com.abc.kamacho2.web.mapper.response.greeting

import com.abc.kamacho2.domain.model.greeting.Greeting
import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.Gender
import com.abc.kamacho2.web.entity.response.greeting.GreetingResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

import java.util.Date

object GreetingResponseMapper : ResponseMapper<GreetingResponse, Greeting> {

    override fun map(
        source: GreetingResponse,
    ): Greeting {
        // read is always false from this mapper. createdAt seconds are scaled to the
        // milliseconds Date takes, e.g. 1,600,000,000 becomes 1,600,000,000,000; 1000L keeps the
        // product a Long.
        return Greeting(
            id = source.id,
            userId = source.userId,
            nickname = source.nickname,
            mainPhotoUrl = source.mainPhotoUrl,
            tweet = source.tweet,
            age = Age.resolve(
                id = source.age
            ),
            gender = Gender.resolve(
                id = source.gender
            ),
            // createdAt is given in seconds
            createdDate = Date(
                source.createdAt * 1000L
            ),
            isNew = source.new,
            read = false
        )
    }
}
