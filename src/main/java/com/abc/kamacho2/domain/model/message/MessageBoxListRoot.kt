/*
 * Groups one list of message boxes with its page data and a stamina value.
 */
package com.abc.kamacho2.domain.model.message

import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.model.page.Page

data class MessageBoxListRoot(
        val messageBoxList: MessageBoxList,
        val page: Page,
        val stamina: Stamina)
