package com.abc.kamacho2.presentation.common.livedata

/**
 * A LiveEvent whose values are never null.
 */
open class NonNullLiveEvent<T : Any> : LiveEvent<T>()
