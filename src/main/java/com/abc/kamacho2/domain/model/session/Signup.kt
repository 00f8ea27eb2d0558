/*
 * Holds the same three parts as Login plus an access token string.
 */
package com.abc.kamacho2.domain.model.session

import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.model.setting.Config

data class Signup(
    val accessToken: String,
    val myData: MyData,
    val config: Config,
    val stamina: Stamina
)
