/*
 * Bundles a message's type, user id, icon URL and text into one value.
 */
package com.abc.kamacho2.presentation.common.model

import com.abc.kamacho2.domain.model.gcm.GcmType

data class GcmMessageEvent(
    val type: GcmType,
    val userId: Int,
    val iconUrl: String,
    val message: String
)
