/*
 * Holds four Int stamina figures that Gson reads from the JSON keys current, max,
 * remaining_current and remaining_max.
 */
package com.abc.kamacho2.web.entity.response.mydata

import com.google.gson.annotations.SerializedName

data class StaminaResponse(
    @SerializedName("current")
    val current: Int,
    @SerializedName("max")
    val max: Int,
    @SerializedName("remaining_current")
    val remainingCurrent: Int,
    @SerializedName("remaining_max")
    val remainingMax: Int
)
