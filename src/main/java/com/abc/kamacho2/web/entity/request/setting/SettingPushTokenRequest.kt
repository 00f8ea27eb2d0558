package com.abc.kamacho2.web.entity.request.setting

import com.google.gson.annotations.SerializedName

/**
 * Sent as {"push_token": ...}.
 */
data class SettingPushTokenRequest(
        @SerializedName("push_token")
        val pushToken: String
)
