/*
 * Sends the push flag to the server and writes the value the server returns into the stored
 * config, keeping the config's smsAuthed field as it was.
 */
package com.abc.kamacho2.domain.usecase.setting

import com.abc.kamacho2.domain.model.setting.SettingPushFlagParam
import com.abc.kamacho2.domain.repository.setting.ConfigDataRepository
import com.abc.kamacho2.domain.repository.setting.SettingApiRepository

class SetPushFlagUseCaseImpl(
    private val settingApiRepository: SettingApiRepository,
    private val configDataRepository: ConfigDataRepository
) : SetPushFlagUseCase {
    override suspend fun invoke(param: SettingPushFlagParam) {

        // The server's answer, not the requested param, is what gets stored locally.
        val result = settingApiRepository.setPushFlag(param)

        // A config must already be stored. If load returns null, !! throws, and by then the server
        // has already been updated.
        val config = configDataRepository.load()!!
        configDataRepository.save(config.copy(
            result,
            config.smsAuthed
        ))
    }
}
