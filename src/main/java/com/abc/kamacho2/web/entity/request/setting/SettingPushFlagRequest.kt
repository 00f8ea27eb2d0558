/*
 * Carries three boolean flags that Gson maps to the JSON keys greeting, message and notice.
 */
package com.abc.kamacho2.web.entity.request.setting

import com.google.gson.annotations.SerializedName

data class SettingPushFlagRequest(
        @SerializedName("greeting")
        val greeting: Boolean,
        @SerializedName("message")
        val message: Boolean,
        @SerializedName("notice")
        val notice: Boolean
)
