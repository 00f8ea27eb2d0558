/*
 * Gson reads a signup reply into this class: the access_token string plus the same mydata, config
 * and stamina objects that LoginResponse carries.
 */
package com.abc.kamacho2.web.entity.response.session

import com.abc.kamacho2.web.entity.response.mydata.MyDataResponse
import com.abc.kamacho2.web.entity.response.mydata.StaminaResponse
import com.abc.kamacho2.web.entity.response.setting.ConfigResponse
import com.google.gson.annotations.SerializedName

data class SignupResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("mydata")
    val myData: MyDataResponse,
    @SerializedName("config")
    val config: ConfigResponse,
    @SerializedName("stamina")
    val stamina: StaminaResponse
)
