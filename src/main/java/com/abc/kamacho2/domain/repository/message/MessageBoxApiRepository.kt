/*
 * Remote calls on message boxes, each keyed by an Int id except list, which takes a param; delete
 * yields no value.
 */
package com.abc.kamacho2.domain.repository.message

import com.abc.kamacho2.domain.model.message.MessageBox
import com.abc.kamacho2.domain.model.message.MessageBoxListParam
import com.abc.kamacho2.domain.model.message.MessageBoxListRoot

interface MessageBoxApiRepository {

    suspend fun delete(messageBoxId: Int)

    suspend fun list(param: MessageBoxListParam): MessageBoxListRoot

    suspend fun messageBox(messageBoxId: Int): MessageBox

}
