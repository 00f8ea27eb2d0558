/*
 * Three push switches Gson fills from the JSON keys greeting, message and notice; none is
 * nullable.
 */
package com.abc.kamacho2.web.entity.response.setting

import com.google.gson.annotations.SerializedName

data class PushResponse(
    @SerializedName("greeting")
    val greeting: Boolean,
    @SerializedName("message")
    val message: Boolean,
    @SerializedName("notice")
    val notice: Boolean
)
