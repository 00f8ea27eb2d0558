/*
 * Withdraws the account on the server and then wipes the local stores: my data and config are
 * deleted, and messages and message boxes are cleared. Each call is awaited in turn inside one
 * suspend function.
 */
package com.abc.kamacho2.domain.usecase.session

import com.abc.kamacho2.domain.repository.message.MessageBoxDataRepository
import com.abc.kamacho2.domain.repository.message.MessageDataRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import com.abc.kamacho2.domain.repository.session.SessionApiRepository
import com.abc.kamacho2.domain.repository.setting.ConfigDataRepository

class WithdrawUseCaseImpl(
    private val sessionApiRepository: SessionApiRepository,
    private val myDataDataRepository: MyDataDataRepository,
    private val configDataRepository: ConfigDataRepository,
    private val messageDataRepository: MessageDataRepository,
    private val messageBoxDataRepository: MessageBoxDataRepository
) : WithdrawUseCase {
    override suspend fun invoke() {
        // This runs first, so if the server call throws, none of the local data below is removed.
        sessionApiRepository.withdraw()
        myDataDataRepository.delete()
        configDataRepository.delete()
        messageDataRepository.clear()
        messageBoxDataRepository.clear()
    }
}
