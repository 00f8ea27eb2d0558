/*
 * Sends a report against one user to the authorized API: the constructor builds a Retrofit service
 * through AuthorizedApiServiceCreator, and report posts to report/{user_id}.
 */
package com.abc.kamacho2.web.api.profile

import android.content.Context
import com.abc.kamacho2.web.api.AuthorizedApiServiceCreator
import retrofit2.http.POST
import retrofit2.http.Path

class ReportApi(context: Context) {

    private val apiService: Service

    init {
        val creator =
            AuthorizedApiServiceCreator(context)
        apiService = creator.create(Service::class.java)

    }

    /**
     * Retrofit leaves body() null on a non-2xx reply, so the !! turns a failed report into a
     * NullPointerException.
     */
    suspend fun report(
            userId: Int
    ): Unit = apiService.report(
            userId = userId
    ).body()!!

    interface Service {
        @POST("report/{user_id}")
        suspend fun report(
                @Path("user_id") userId: Int
        ): retrofit2.Response<Unit>
    }
}
