/*
 * Settings payload Gson reads, nesting push switches beside the "sms_authed" flag.
 */
package com.abc.kamacho2.web.entity.response.setting

import com.google.gson.annotations.SerializedName

data class ConfigResponse(
    @SerializedName("push")
    val push: PushResponse,
    @SerializedName("sms_authed")
    val smsAuthed: Boolean
)
