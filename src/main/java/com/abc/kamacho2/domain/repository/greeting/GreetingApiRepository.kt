/*
 * Remote greeting calls: greeting() yields a Stamina value, while list fetches a GreetingListRoot
 * shaped by its param.
 */
package com.abc.kamacho2.domain.repository.greeting

import com.abc.kamacho2.domain.model.greeting.GreetingListParam
import com.abc.kamacho2.domain.model.greeting.GreetingListRoot
import com.abc.kamacho2.domain.model.mydata.Stamina

interface GreetingApiRepository {

    suspend fun greeting(): Stamina

    suspend fun list(param: GreetingListParam): GreetingListRoot

}
