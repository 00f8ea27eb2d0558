/*
 * Declares the use case that updates the push token. It is invoked as a suspend operator with a
 * token param.
 */
package com.abc.kamacho2.domain.usecase.setting

import com.abc.kamacho2.domain.model.setting.SettingPushTokenParam

/**
 * プッシュトークンの更新
 */
interface UpdatePushTokenUseCase {
    suspend operator fun invoke(param: SettingPushTokenParam)
}
