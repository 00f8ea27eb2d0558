/*
 * Reports a user by passing the id to ReportApiRepository, without touching any local state.
 */
package com.abc.kamacho2.domain.usecase.profile

import com.abc.kamacho2.domain.repository.profile.ReportApiRepository

class SendReportUseCaseImpl(
    private val reportApiRepository: ReportApiRepository
) : SendReportUseCase {

    override suspend operator fun invoke(userId: Int) {
        reportApiRepository.report(userId)
    }
}
