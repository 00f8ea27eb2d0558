/*
 * Holds one message in a box. unSent and send are mutable flags, both false unless given.
 */
package com.abc.kamacho2.domain.model.message

import java.util.Date

data class Message(
        val id: Int,
        val messageBoxId: Int,
        val senderId: Int,
        val category: MessageCategory,
        val message: String,
        val createdDate: Date,
        var unSent: Boolean = false,
        var send: Boolean = false
)
