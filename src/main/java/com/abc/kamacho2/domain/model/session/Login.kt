/*
 * Groups MyData, Config and Stamina into one value for a login result.
 */
package com.abc.kamacho2.domain.model.session

import com.abc.kamacho2.domain.model.mydata.MyData
import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.model.setting.Config

data class Login(
    val myData: MyData,
    val config: Config,
    val stamina: Stamina,
)
