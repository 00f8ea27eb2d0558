/*
 * Contract for reading the current user's data synchronously.
 */
package com.abc.kamacho2.domain.usecase.mydata

import com.abc.kamacho2.domain.model.mydata.MyData

interface GetMyDataUseCase {

    operator fun invoke(): MyData
}
