/*
 * Stores the token for the next page of the message box.
 */
package com.abc.kamacho2.data.cache

interface MessageBoxCache {
    var nextPageToken: String
}
