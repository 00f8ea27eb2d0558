/*
 * Forwards report requests for a user id to a ReportApi created anew from the held Context,
 * returning its result unchanged.
 */
package com.abc.kamacho2.web.repository.profile

import android.content.Context
import com.abc.kamacho2.domain.repository.profile.ReportApiRepository
import com.abc.kamacho2.web.api.profile.ReportApi

class ReportApiRepositoryImpl(private val context: Context): ReportApiRepository {
    override suspend fun report(userId: Int) =
        ReportApi(context = context).report(userId = userId)
}
