/*
 * Fetches the Firebase Instance ID token for the FCM scope, and returns an empty string when
 * getToken yields null.
 */
package com.abc.kamacho2.data.repository.setting

import com.abc.kamacho2.domain.repository.setting.SettingDataRepository
import com.google.firebase.iid.FirebaseInstanceId

/**
 * 設定のデータリポジトリ(インターフェース)の実装
 */
internal class SettingDataRepositoryImpl : SettingDataRepository {
    override suspend fun getPushToken(): String = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM") ?: ""
}
