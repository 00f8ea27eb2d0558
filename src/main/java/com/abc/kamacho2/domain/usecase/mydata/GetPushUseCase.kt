/*
 * Contract for reading the push settings synchronously.
 */
package com.abc.kamacho2.domain.usecase.mydata

import com.abc.kamacho2.domain.model.setting.Push

interface GetPushUseCase {

    operator fun invoke(): Push 
}
