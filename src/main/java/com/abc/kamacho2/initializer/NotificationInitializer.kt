/*
 * Registers one notification channel with the system for each Channel enum value at start-up. The
 * public method checks the Android version and loops over the values, and the private overload
 * builds and registers a single channel.
 */
package com.abc.kamacho2.initializer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

import com.abc.kamacho2.common.NotificationBuilder.Channel

/**
 * NotificationInitializer class
 */
object NotificationInitializer: Initializer {
    override fun initialize(context: Context) {
        initNotificationChannel(context)
    }

    /**
     * 通知のチャネルを作成する
     *
     * @param context コンテキスト
     */
    fun initNotificationChannel(context: Context) {
        // Channels exist only from Android 8.0 (API 26). On older versions nothing is created,
        // because notifications there use no channel.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            for (channel in Channel.values()) {
                initNotificationChannel(context, channel)
            }
        }
    }

    /**
     * 指定したIDで通知のチャネルを作成する
     *
     * @param context コンテキスト
     * @param channel 作成する通知のチャネルID
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun initNotificationChannel(context: Context,
                                        channel: Channel) {
        // Each channel takes its ID and importance from the enum entry and its name from a string
        // resource. Registering an ID that already exists does not add a duplicate, so this can
        // run at every start-up.
        val manager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // チャネルインスタンス作成
        val channel = NotificationChannel(
            channel.value,
            context.getString(channel.nameId),
            channel.importance)

        // チャネルに登録
        manager.createNotificationChannel(channel)
    }
}
