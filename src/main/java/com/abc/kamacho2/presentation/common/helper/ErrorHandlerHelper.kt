/*
 * Turns a throwable into a confirm dialog with an OK button, choosing the message by exception
 * type. handleError is the only public entry point. It dispatches to one private handler per case,
 * and each handler builds a CommonConfirmDialog and adds it to the given FragmentManager. Only
 * ApiErrorException shows its own errorMessage, while ForceLogoutException and every other
 * throwable show the same network error string.
 */
package com.abc.kamacho2.presentation.common.helper

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.abc.kamacho2.domain.exception.ApiErrorException
import com.abc.kamacho2.domain.exception.ForceLogoutException
import com.abc.kamacho2.presentation.R
import com.abc.kamacho2.presentation.common.dialog.CommonConfirmDialog

/**
 * エラー発生時の共通処理をとりまとめたクラスです。
 */
class ErrorHandlerHelper(val context: Context) {
  fun handleError(
    fragmentManager: FragmentManager,
    throwable: Throwable,
  ) {
    when (throwable) {
      // APIエラー
      is ApiErrorException -> handleApiError(fragmentManager, throwable)

      // 強制ログアウト
      is ForceLogoutException -> handleForceLogoutException(fragmentManager)

      // その他
      else -> handleOtherError(fragmentManager)
    }
  }

  /**
   * ApiErrorExceptionの時の処理をします。
   */
  private fun handleApiError(
    fragmentManager: FragmentManager,
    exception: ApiErrorException,
  ) {
    // commitAllowingStateLoss lets the dialog be added even after the host has saved its state,
    // where commit would throw, though the dialog may then be lost on restore. Every handler adds
    // its dialog under the same empty tag.
    CommonConfirmDialog
      .newInstance(
        message = exception.errorMessage,
        positiveButtonText = context.getString(R.string.button_ok),
      ).let { dialog ->
        fragmentManager
          .beginTransaction()
          .add(dialog, "")
          .commitAllowingStateLoss()
      }
  }

  /**
   * ForceLogoutExceptionの時の処理をします。
   */
  private fun handleForceLogoutException(fragmentManager: FragmentManager) {
    CommonConfirmDialog
      .newInstance(
        message = context.getString(R.string.dialog_message_error_network),
        positiveButtonText = context.getString(R.string.button_ok),
      ).let { dialog ->
        fragmentManager
          .beginTransaction()
          .add(dialog, "")
          .commitAllowingStateLoss()
      }
  }

  /**
   * その他のエラーの時の処理をします。
   */
  private fun handleOtherError(fragmentManager: FragmentManager) {
    CommonConfirmDialog
      .newInstance(
        message = context.getString(R.string.dialog_message_error_network),
        positiveButtonText = context.getString(R.string.button_ok),
      ).let { dialog ->
        fragmentManager
          .beginTransaction()
          .add(dialog, "")
          .commitAllowingStateLoss()
      }
  }
}
