/*
 * Gson reads a login reply into this class, turning three nested JSON objects, mydata, config and
 * stamina, into typed response objects.
 */
package com.abc.kamacho2.web.entity.response.session

import com.abc.kamacho2.web.entity.response.mydata.MyDataResponse
import com.abc.kamacho2.web.entity.response.mydata.StaminaResponse
import com.abc.kamacho2.web.entity.response.setting.ConfigResponse
import com.google.gson.annotations.SerializedName

/**
 * Unlike SignupResponse, this carries no access token.
 */
data class LoginResponse(
    @SerializedName("mydata")
    val myData: MyDataResponse,
    @SerializedName("config")
    val config: ConfigResponse,
    @SerializedName("stamina")
    val stamina: StaminaResponse
)
