/*
 * Serializable pairing of a GcmType and a user id, defaulting to Unknown and -1.
 */
package com.abc.kamacho2.domain.model.gcm

import java.io.Serializable

class Gcm(
    val type: GcmType = GcmType.Unknown,
    val userId: Int = -1
) : Serializable
