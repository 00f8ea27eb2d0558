package com.abc.kamacho2.presentation.common.viewmodel

/**
 * データロード状態を格納するクラス
 */
sealed class LoadingState<out T> {
  /** データが存在しない状態 **/
  class Empty<out T> : LoadingState<T>()
  /** データが存在する状態 **/
  class Completed<out T>(val value: T) : LoadingState<T>()
  /** ローディング中状態 **/
  class Loading<out T> : LoadingState<T>()
  /** データのロードに失敗した状態 **/
  class Error<out T>(val exception: Exception) : LoadingState<T>()
}
