/*
 * Classifies the app as GONE when the ActivityManager reports no app tasks, and otherwise as
 * FOREGROUND or BACKGROUND by running-process importance. current checks for tasks first, so the
 * importance check only runs when a task exists.
 */
package com.abc.kamacho2.common

import android.app.ActivityManager
import android.content.Context

enum class AppProcessStatus {

    FOREGROUND, // アプリがフォアグラウンド状態
    BACKGROUND,  // アプリがバックグラウンド状態
    GONE; // アプリタスクが終了状態

    companion object {
        // アプリタスクが存在するかのチェック
        fun current(context: Context): AppProcessStatus {
            if (!existsAppTask(context)) {
                return GONE
            }
            return if (isForeground(context)) {
                // アプリタスクが存在する場合、フォアグラウンドかバックグラウンドかのチェック
                AppProcessStatus.FOREGROUND
            } else {
                AppProcessStatus.BACKGROUND
            }

        }

        // アプリが実行中かチェック
        private fun isForeground(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Returns true as soon as any listed process with a non-empty package list has
            // foreground importance; the package names themselves are not compared, only whether
            // the inner loop runs at all.
            for (process in am.runningAppProcesses) {
                for (activeProcess in process.pkgList) {
                    if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true
                    }
                }
            }
            return false
        }

        // アプリタスクが存在するかのチェック
        private fun existsAppTask(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks = am.appTasks
            // appTasks lists the tasks belonging to this app, so an empty list means none remain
            // and current reports GONE.
            return appTasks.size > 0 // アプリタスクがあるかないかのチェック
        }
    }
}
