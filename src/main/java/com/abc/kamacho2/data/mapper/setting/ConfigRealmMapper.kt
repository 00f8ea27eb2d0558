/*
 * Converts settings between the flat stored record and the domain Config, whose three push flags
 * are grouped in a Push object.
 */
package com.abc.kamacho2.data.mapper.setting

import com.abc.kamacho2.data.entity.realm.setting.ConfigRealm
import com.abc.kamacho2.data.mapper.ReversibleEntityMapper
import com.abc.kamacho2.domain.model.setting.Config
import com.abc.kamacho2.domain.model.setting.Push

object ConfigRealmMapper : ReversibleEntityMapper<ConfigRealm?, Config> {
    /**
     * Each flag, and every flag when the record is null, defaults to false, so absent settings
     * read as push off and SMS not authenticated.
     */
    override fun map(source: ConfigRealm?): Config {
        return Config(
                push = Push(
                        greeting = source?.pushGreeting ?: false,
                        message = source?.pushMessage ?: false,
                        notice = source?.pushNotice ?: false
                ),
                smsAuthed = source?.smsAuthed ?: false
        )
    }

    /**
     * Flattens the Push group back into the record's three separate push fields.
     */
    override fun reverse(source: Config): ConfigRealm {
        return ConfigRealm(
                pushGreeting = source.push.greeting,
                pushMessage = source.push.message,
                pushNotice = source.push.notice,
                smsAuthed = source.smsAuthed
        )
    }
}
