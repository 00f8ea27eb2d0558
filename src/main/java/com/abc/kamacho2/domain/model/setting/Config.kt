/*
 * Holds the push settings and SMS auth flag; smsAuthed can change in place.
 */
package com.abc.kamacho2.domain.model.setting

data class Config(
    val push: Push,
    var smsAuthed: Boolean,
)
