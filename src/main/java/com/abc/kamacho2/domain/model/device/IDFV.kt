package com.abc.kamacho2.domain.model.device

/**
 * The device's vendor id (ANDROID_ID).
 */
data class IDFV(val value: String)
