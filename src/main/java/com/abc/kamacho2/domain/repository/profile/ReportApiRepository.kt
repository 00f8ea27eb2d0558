/*
 * One remote call that reports a user by id and returns nothing.
 */
package com.abc.kamacho2.domain.repository.profile

interface ReportApiRepository {

    suspend fun report(userId: Int)

}
