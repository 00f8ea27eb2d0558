package com.abc.kamacho2.domain.model.device

/**
 * The advertising id, empty when unknown.
 */
data class IDFA(val value: String)
