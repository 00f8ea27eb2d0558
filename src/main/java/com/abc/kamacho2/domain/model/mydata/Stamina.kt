/*
 * Models a stamina counter and derives the time left until it is full.
 */
package com.abc.kamacho2.domain.model.mydata

data class Stamina(
    val current: Int,
    var max: Int,
    var remainingCurrent: Int,
    var remainingMax: Int
) {
    /**
     * Example: max 5, current 2, remainingMax 60, remainingCurrent 30 gives (5 - 3) * 60 + 30 =
     * 150.
     */
    val timeToRecoveryMax: Int get() = (max - (current + 1)) * remainingMax + remainingCurrent
    val isMax: Boolean get() = current == max
}
