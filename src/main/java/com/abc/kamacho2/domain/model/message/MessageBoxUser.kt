/*
 * The user shown with a message box, with nickname and photo URL.
 */
package com.abc.kamacho2.domain.model.message

import java.io.Serializable

data class MessageBoxUser(
        val id: Int,
        val nickname: String,
        val mainPhotoUrl: String) : Serializable
