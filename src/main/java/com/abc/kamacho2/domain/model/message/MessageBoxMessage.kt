/*
 * A box's latest message. read is mutable and is set to true by MessageBox.read.
 */
package com.abc.kamacho2.domain.model.message

import java.io.Serializable
import java.util.Date

data class MessageBoxMessage(
        val id: Int,
        val senderId: Int,
        val category: MessageCategory,
        val message: String,
        val createdDate: Date,
        var read: Boolean) : Serializable
