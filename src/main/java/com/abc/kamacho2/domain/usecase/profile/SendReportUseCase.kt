/*
 * Contract for reporting a user by id through a suspend call.
 */
package com.abc.kamacho2.domain.usecase.profile

interface SendReportUseCase {

    suspend operator fun invoke(userId: Int)
}
