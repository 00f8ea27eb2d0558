/*
 * Serializable greeting record whose toMessage turns one greeting into a Message carrying the
 * sender's userId, the tweet text and the creation date.
 */
package com.abc.kamacho2.domain.model.greeting

import com.abc.kamacho2.domain.model.message.Message
import com.abc.kamacho2.domain.model.message.MessageCategory
import com.abc.kamacho2.domain.model.profile.Age
import com.abc.kamacho2.domain.model.profile.Gender
import java.io.Serializable
import java.util.Date

/**
 * Only read is mutable; toMessage passes zeros for the first two Message arguments and false for
 * the two trailing flags.
 */
data class Greeting(
    val id: Int,
    val userId: Int,
    val nickname: String,
    val mainPhotoUrl: String,
    val tweet: String,
    val age: Age,
    val gender: Gender,
    val createdDate: Date,
    val isNew: Boolean,
    var read : Boolean
) : Serializable {

    /**
     * あいさつを1件メッセージに変換する
     */
    fun toMessage(): Message = Message(
        0,
        0,
        this.userId,
        MessageCategory.Message,
        this.tweet,
        this.createdDate,
        false,
        false
    )
}
