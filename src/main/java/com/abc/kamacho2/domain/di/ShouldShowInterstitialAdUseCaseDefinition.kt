/*
 * Creates a ShouldShowInterstitialAdUseCase for Koin by pairing the ad data repository with the
 * remote config API repository, both taken from the given scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.ad.AdDataRepository
import com.abc.kamacho2.domain.repository.remoteconfig.RemoteConfigApiRepository
import com.abc.kamacho2.domain.usecase.ad.ShouldShowInterstitialAdUseCase
import com.abc.kamacho2.domain.usecase.ad.ShouldShowInterstitialAdUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShouldShowInterstitialAdUseCaseDefinition : (Scope, DefinitionParameters) -> ShouldShowInterstitialAdUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShouldShowInterstitialAdUseCase {
        // The remote config repository is resolved here as well, so this definition fails if only
        // the ad repository has been registered.
        return ShouldShowInterstitialAdUseCaseImpl(
            scope.get<AdDataRepository>(),
            scope.get<RemoteConfigApiRepository>()
        )
    }
}
