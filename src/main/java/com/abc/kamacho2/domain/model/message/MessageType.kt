/*
 * Serializable sealed type holding a message box, profile, greeting or bare box id; a when over it
 * needs no else branch.
 */
package com.abc.kamacho2.domain.model.message

import java.io.Serializable

sealed class MessageType: Serializable {
    data class MessageBox(val messageBox: com.abc.kamacho2.domain.model.message.MessageBox): MessageType()
    data class Profile(val profile: com.abc.kamacho2.domain.model.profile.Profile): MessageType()
    data class Greeting(val greeting: com.abc.kamacho2.domain.model.greeting.Greeting): MessageType()
    data class MessageBoxId(val messageBoxId: Int): MessageType()
}
