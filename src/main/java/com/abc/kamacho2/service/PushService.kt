/*
 * Handles Firebase Messaging data messages and token refreshes. Each message is parsed from its
 * data map. While the app is in the foreground it is posted on the EventBus as a GcmMessageEvent,
 * and a Message also posts a tab badge update. Otherwise it becomes a system notification that
 * opens SplashActivity. Any failure inside onMessageReceived is swallowed. Token refreshes are
 * uploaded through UpdatePushTokenUseCase in a background coroutine.
 */
package com.abc.kamacho2.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.abc.kamacho2.common.ActivityLifecycleHandler
import com.abc.kamacho2.common.NotificationBuilder
import com.abc.kamacho2.domain.model.gcm.Gcm
import com.abc.kamacho2.domain.model.gcm.GcmType
import com.abc.kamacho2.domain.model.maintab.TabBadge
import com.abc.kamacho2.domain.model.setting.SettingPushTokenParam
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxNewCountUseCase
import com.abc.kamacho2.domain.usecase.setting.UpdatePushTokenUseCase
import com.abc.kamacho2.presentation.common.model.GcmMessageEvent
import com.abc.kamacho2.presentation.common.model.TabBadgeEvent
import com.abc.kamacho2.presentation.common.view.BottomNavigationView
import com.abc.kamacho2.presentation.hierarchy.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * KoinComponent is what lets get() resolve the use cases inside this service.
 */
class PushService : FirebaseMessagingService(), KoinComponent {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // A message with an empty data map is ignored outright.
        if (data.isEmpty()) return
        try {
            // A missing user_id becomes 0. A non-numeric value makes toInt throw, and the catch
            // below drops the whole message.
            val userId = (data["user_id"] ?: "0").toInt()
            val iconUrl = data["icon_url"] ?: ""
            // A missing type is resolved from -1. A non-numeric type fails the same way as
            // user_id.
            val type = GcmType.resolve((data["type"] ?: "-1").toInt())
            // A missing message key throws a NullPointerException here, so the message is silently
            // discarded by the outer catch.
            val text = data["message"]!!

            // The foreground check picks between in-app events and a system notification.
            if (ActivityLifecycleHandler.isApplicationInForeground()) {
                // While in the foreground, types other than Greeting and Message produce nothing.
                // In the background they still get a notification with id 1.
                when (type) {
                    GcmType.Greeting -> {
                        EventBus.getDefault().post(
                            GcmMessageEvent(type, userId, iconUrl, text)
                        )
                    }
                    GcmType.Message -> {
                        EventBus.getDefault().post(
                            GcmMessageEvent(type, userId, iconUrl, text)
                        )

                        // 未読件数を変更
                        val getMessageBoxNewCountUseCase: GetMessageBoxNewCountUseCase = get()
                        // The badge text is the use case's count plus one. For example, a count of
                        // 3 shows "4".
                        EventBus.getDefault().post(
                            TabBadgeEvent(
                                BottomNavigationView.Tab.Message,
                                TabBadge.createShowBadge((getMessageBoxNewCountUseCase() + 1).toString())
                            )
                        )
                    }
                    else -> {
                    }
                }
            } else {
                // 通知ID
                val id = when (type) {
                    // NotificationManager replaces a notification posted with the same id. So
                    // greetings replace one another, each sender keeps a single message
                    // notification, and all other types share id 1.
                    GcmType.Greeting -> GcmType.Greeting.id
                    GcmType.Message -> userId
                    else -> 1
                }
                // Intent
                val intent = when (type) {
                    // Greeting and Message carry a Gcm with the type and userId into the splash
                    // intent. Other types open the splash screen with no payload.
                    GcmType.Greeting -> SplashActivity.createIntent(
                        applicationContext,
                        Gcm(type, userId)
                    )
                    // The PendingIntent below uses userId as its request code together with
                    // FLAG_UPDATE_CURRENT. A later notification with the same request code for the
                    // same activity therefore updates the extras of the existing pending intent
                    // rather than creating a new one.
                    GcmType.Message -> SplashActivity.createIntent(
                        applicationContext,
                        Gcm(type, userId)
                    )
                    else -> SplashActivity.createIntent(applicationContext)
                }
                // Notification
                val notification =
                    NotificationBuilder.create(
                        this,
                        NotificationBuilder.Channel.Message,
                        text,
                        PendingIntent.getActivity(
                            applicationContext,
                            userId,
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                            ),
                            Intent.FILL_IN_CATEGORIES or
                                    Intent.FILL_IN_PACKAGE or
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    ).build()
                // 通知
                (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .notify(id, notification)
            }
        } catch (e: Throwable) {
            // 通知取得時の例外は無視
        }
    }

    /**
     * The upload runs in GlobalScope, so it is not cancelled with the service.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The use case is resolved on the calling thread before the coroutine starts.
        val updatePushTokenUseCase: UpdatePushTokenUseCase = get()
        GlobalScope.launch {
            // A failed upload is printed, as at login, instead of crashing the app.
            try {
                updatePushTokenUseCase(SettingPushTokenParam(token))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
