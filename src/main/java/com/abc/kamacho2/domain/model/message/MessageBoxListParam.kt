/*
 * Carries the token for requesting the next page of message boxes.
 */
package com.abc.kamacho2.domain.model.message

data class MessageBoxListParam(
        val nextPageToken: String)
