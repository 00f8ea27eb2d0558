/*
 * Enumerates three kinds of load: Cache, Refresh and LoadMore.
 */
package com.abc.kamacho2.domain.model.page

enum class LoadState{
    Cache,
    Refresh,
    LoadMore,
}
