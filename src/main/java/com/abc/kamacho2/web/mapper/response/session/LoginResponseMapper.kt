/*
 * Builds the domain Login by running the nested my-data, config and stamina parts of a
 * LoginResponse through their own mappers.
 */
package com.abc.kamacho2.web.mapper.response.session

import com.abc.kamacho2.domain.model.session.Login
import com.abc.kamacho2.web.entity.response.session.LoginResponse
import com.abc.kamacho2.web.mapper.ResponseMapper
import com.abc.kamacho2.web.mapper.response.mydata.MyDataResponseMapper
import com.abc.kamacho2.web.mapper.response.mydata.StaminaResponseMapper
import com.abc.kamacho2.web.mapper.response.setting.ConfigResponseMapper

object LoginResponseMapper : ResponseMapper<LoginResponse, Login> {
    override fun map(source: LoginResponse): Login {
        // Each part is mapped on its own, so an exception in any nested mapper stops the whole
        // Login from being built.
        return Login(
            MyDataResponseMapper.map(source.myData),
            ConfigResponseMapper.map(source.config),
            StaminaResponseMapper.map(source.stamina)
        )
    }
}
