/*
 * Carries the signup input; device IDs default to empty and image to null.
 */
package com.abc.kamacho2.domain.model.session

import com.abc.kamacho2.domain.model.device.IDFA
import com.abc.kamacho2.domain.model.device.IDFV

data class SignupParam(
    val nickname: String,
    val idfv: IDFV = IDFV(""),
    val idfa: IDFA = IDFA(""),
    val image: ByteArray? = null,
)
