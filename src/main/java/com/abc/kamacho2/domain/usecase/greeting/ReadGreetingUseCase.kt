/*
 * Contract for marking a single greeting as read, without suspending.
 */
package com.abc.kamacho2.domain.usecase.greeting

import com.abc.kamacho2.domain.model.greeting.Greeting

interface ReadGreetingUseCase {

    operator fun invoke(greeting: Greeting)
}
