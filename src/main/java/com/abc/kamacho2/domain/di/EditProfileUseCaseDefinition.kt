/*
 * Builds the profile-editing use case for Koin by resolving its two repositories from the given
 * scope and passing them to the implementation; the object is itself the definition function Koin
 * calls.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import com.abc.kamacho2.domain.repository.profile.ProfileApiRepository
import com.abc.kamacho2.domain.usecase.profile.EditProfileUseCase
import com.abc.kamacho2.domain.usecase.profile.EditProfileUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditProfileUseCaseDefinition : (Scope, DefinitionParameters) -> EditProfileUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): EditProfileUseCase =
        EditProfileUseCaseImpl(
            profileApiRepository = scope.get<ProfileApiRepository>(),
            myDataDataRepository = scope.get<MyDataDataRepository>()
        )
}
