/*
 * Loads the stored config and returns its push part; a null config makes the call throw
 * NullPointerException.
 */
package com.abc.kamacho2.domain.usecase.mydata

import com.abc.kamacho2.domain.model.setting.Push
import com.abc.kamacho2.domain.repository.setting.ConfigDataRepository

class GetPushUseCaseImpl(
    private val configDataRepository: ConfigDataRepository
) : GetPushUseCase {

    override operator fun invoke(): Push {
        return configDataRepository.load()!!.push
    }
}
