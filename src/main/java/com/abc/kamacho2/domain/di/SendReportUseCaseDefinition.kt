/*
 * Builds the report-sending use case for Koin from the report API repository resolved in the
 * scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.profile.ReportApiRepository
import com.abc.kamacho2.domain.usecase.profile.SendReportUseCase
import com.abc.kamacho2.domain.usecase.profile.SendReportUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendReportUseCaseDefinition : (Scope, DefinitionParameters) -> SendReportUseCase {
    /**
     * Resolution fails with a Koin exception if no report repository is bound.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SendReportUseCase =
        SendReportUseCaseImpl(
            reportApiRepository = scope.get<ReportApiRepository>(),
        )
}
