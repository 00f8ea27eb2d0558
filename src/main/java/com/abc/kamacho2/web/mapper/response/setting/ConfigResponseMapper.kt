/*
 * Builds the domain Config by mapping the nested push settings through PushResponseMapper and
 * copying the SMS authentication flag.
 */
package com.abc.kamacho2.web.mapper.response.setting

import com.abc.kamacho2.domain.model.setting.Config
import com.abc.kamacho2.web.entity.response.setting.ConfigResponse
import com.abc.kamacho2.web.mapper.ResponseMapper

object ConfigResponseMapper : ResponseMapper<ConfigResponse, Config> {
    override fun map(source: ConfigResponse): Config {
        return Config(
            PushResponseMapper.map(source.push),
            source.smsAuthed
        )
    }
}
