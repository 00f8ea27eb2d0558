/*
 * Builds the domain Signup from a SignupResponse. The access token is copied as it is, and the
 * my-data, config and stamina parts go through the same mappers LoginResponseMapper uses.
 */
package com.abc.kamacho2.web.mapper.response.session

import com.abc.kamacho2.domain.model.session.Signup
import com.abc.kamacho2.web.entity.response.session.SignupResponse
import com.abc.kamacho2.web.mapper.ResponseMapper
import com.abc.kamacho2.web.mapper.response.mydata.MyDataResponseMapper
import com.abc.kamacho2.web.mapper.response.mydata.StaminaResponseMapper
import com.abc.kamacho2.web.mapper.response.setting.ConfigResponseMapper

object SignupResponseMapper : ResponseMapper<SignupResponse, Signup> {
    override fun map(source: SignupResponse): Signup {
        // Same as LoginResponseMapper except for the access token, which comes first.
        return Signup(
            source.accessToken,
            MyDataResponseMapper.map(source.myData),
            ConfigResponseMapper.map(source.config),
            StaminaResponseMapper.map(source.stamina)
        )
    }
}
