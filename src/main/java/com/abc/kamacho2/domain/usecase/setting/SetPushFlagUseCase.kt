/*
 * Declares the use case that changes the push flag. It is called as a suspend operator with the
 * new setting.
 */
package com.abc.kamacho2.domain.usecase.setting

import com.abc.kamacho2.domain.model.setting.SettingPushFlagParam

/**
 * プッシュフラッグ変更
 */
interface SetPushFlagUseCase {
    suspend operator fun invoke(param: SettingPushFlagParam)
}
