package com.abc.kamacho2.domain.model.setting

/**
 * The push token to register on the server.
 */
data class SettingPushTokenParam(
    val token: String
)
