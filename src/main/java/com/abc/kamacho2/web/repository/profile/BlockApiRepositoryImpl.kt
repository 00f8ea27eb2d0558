/*
 * Handles block requests by building a new BlockApi from the held Context on each call and
 * returning its result as is.
 */
package com.abc.kamacho2.web.repository.profile

import android.content.Context
import com.abc.kamacho2.domain.repository.profile.BlockApiRepository
import com.abc.kamacho2.web.api.profile.BlockApi

class BlockApiRepositoryImpl(private val context: Context): BlockApiRepository {
    override suspend fun block(userId: Int) =
        BlockApi(context = context).block(userId = userId)
}
