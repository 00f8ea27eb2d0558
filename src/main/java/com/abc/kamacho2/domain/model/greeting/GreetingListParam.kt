/*
 * Request parameter holding the token for the next page of greetings.
 */
package com.abc.kamacho2.domain.model.greeting

data class GreetingListParam(
    val nextPageToken: String
)
