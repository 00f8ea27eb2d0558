/*
 * Koin definition that gives SaveLastInterstitialAdShowTimeUseCaseImpl the AdDataRepository from
 * the calling scope.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.repository.ad.AdDataRepository
import com.abc.kamacho2.domain.usecase.ad.SaveLastInterstitialAdShowTimeUseCase
import com.abc.kamacho2.domain.usecase.ad.SaveLastInterstitialAdShowTimeUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveLastInterstitialAdShowTimeUseCaseDefinition : (Scope, DefinitionParameters) -> SaveLastInterstitialAdShowTimeUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveLastInterstitialAdShowTimeUseCase {
        // ShouldShowInterstitialAdUseCaseDefinition resolves the same AdDataRepository type. The
        // two use cases share one instance only if that repository is registered as a single.
        return SaveLastInterstitialAdShowTimeUseCaseImpl(
            scope.get<AdDataRepository>()
        )
    }
}
