/*
 * Returns the stored user data from MyDataDataRepository, and throws NullPointerException when
 * nothing has been stored.
 */
package com.abc.kamacho2.domain.usecase.mydata

import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository

class GetMyDataUseCaseImpl(
    private val myDataDataRepository: MyDataDataRepository
) : GetMyDataUseCase {

    override operator fun invoke(): MyData {
        return myDataDataRepository.load()!!
    }
}
