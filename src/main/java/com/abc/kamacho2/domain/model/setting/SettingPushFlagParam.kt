/*
 * Immutable set of the same three push flags that Push holds.
 */
package com.abc.kamacho2.domain.model.setting

data class SettingPushFlagParam(
    val greeting: Boolean,
    val message: Boolean,
    val notice: Boolean
)
