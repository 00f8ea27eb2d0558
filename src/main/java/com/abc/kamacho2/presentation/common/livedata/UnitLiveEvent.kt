package com.abc.kamacho2.presentation.common.livedata

/**
 * A LiveEvent that carries no value.
 */
class UnitLiveEvent : LiveEvent<Unit>() {
  fun call() = call(Unit)
}
