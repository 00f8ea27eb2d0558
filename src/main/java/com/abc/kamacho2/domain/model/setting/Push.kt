/*
 * Push notification flags; message and notice can change in place, greeting cannot.
 */
package com.abc.kamacho2.domain.model.setting

data class Push(
    val greeting: Boolean,
    var message: Boolean,
    var notice: Boolean
)
