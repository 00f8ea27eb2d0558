/*
 * Builds the profile-fetching use case for Koin, resolving the profile API repository from the
 * given scope as its only dependency.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.profile.ProfileApiRepository
import com.abc.kamacho2.domain.usecase.profile.GetProfileUseCase
import com.abc.kamacho2.domain.usecase.profile.GetProfileUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProfileUseCaseDefinition : (Scope, DefinitionParameters) -> GetProfileUseCase {
    /**
     * Each call yields a new implementation instance.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetProfileUseCase =
        GetProfileUseCaseImpl(
            profileApiRepository = scope.get<ProfileApiRepository>(),
        )
}
