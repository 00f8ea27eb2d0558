/*
 * Declares the domain-layer Koin module, which registers one cached instance for each use case in
 * the session, mydata, setting, profile, greeting, message, review, community and ad packages
 * imported above. Each entry passes two values to a matching definition function: the Koin Scope
 * the lambda runs in (this) and the ParametersHolder given at resolution time (it). The value that
 * function returns is what Koin caches and hands out. This module must be loaded into the Koin
 * application before any of these use cases can be resolved.
 */
package com.abc.kamacho2.domain.di

import com.abc.kamacho2.domain.usecase.ad.SaveLastInterstitialAdShowTimeUseCase
import com.abc.kamacho2.domain.usecase.ad.ShouldShowInterstitialAdUseCase
import com.abc.kamacho2.domain.usecase.community.CreateCommunityUseCase
import com.abc.kamacho2.domain.usecase.community.GetCommunityListUseCase
import com.abc.kamacho2.domain.usecase.community.GetCommunityTopUseCase
import com.abc.kamacho2.domain.usecase.community.GetCommunityUserListUseCase
import com.abc.kamacho2.domain.usecase.community.JoinCommunityUseCase
import com.abc.kamacho2.domain.usecase.community.RemoveCommunityUseCase
import com.abc.kamacho2.domain.usecase.community.SearchCommunityUseCase
import com.abc.kamacho2.domain.usecase.greeting.GetGreetingListUseCase
import com.abc.kamacho2.domain.usecase.greeting.GreetingUseCase
import com.abc.kamacho2.domain.usecase.greeting.ReadGreetingUseCase
import com.abc.kamacho2.domain.usecase.message.AddMessageItemUseCase
import com.abc.kamacho2.domain.usecase.message.DeleteMessageBoxUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxListFromDbUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxListUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxNewCountUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageBoxUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageListFromDbUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageListUseCase
import com.abc.kamacho2.domain.usecase.message.GetMessageNextPageTokenUseCase
import com.abc.kamacho2.domain.usecase.message.RemoveMessageUnSetUseCase
import com.abc.kamacho2.domain.usecase.message.SendMessageUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetMyDataUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetPushUseCase
import com.abc.kamacho2.domain.usecase.mydata.GetStaminaUseCase
import com.abc.kamacho2.domain.usecase.mydata.ShouldShowStaminaMaxViewUseCase
import com.abc.kamacho2.domain.usecase.profile.EditProfileUseCase
import com.abc.kamacho2.domain.usecase.profile.GetProfileUseCase
import com.abc.kamacho2.domain.usecase.profile.SendBlockUseCase
import com.abc.kamacho2.domain.usecase.profile.SendReportUseCase
import com.abc.kamacho2.domain.usecase.review.FinishReviewUseCase
import com.abc.kamacho2.domain.usecase.review.FinishedReviewUseCase
import com.abc.kamacho2.domain.usecase.review.SaveLastShowReviewTimeUseCase
import com.abc.kamacho2.domain.usecase.review.ShouldShowReviewUseCase
import com.abc.kamacho2.domain.usecase.session.LoginUseCase
import com.abc.kamacho2.domain.usecase.session.SignupUseCase
import com.abc.kamacho2.domain.usecase.session.WithdrawUseCase
import com.abc.kamacho2.domain.usecase.setting.SetPushFlagUseCase
import com.abc.kamacho2.domain.usecase.setting.UpdatePushTokenUseCase

import org.koin.dsl.module

/**
 * Definitions here are lazy, because single is not created at start by default. Nothing is built
 * when the module loads, only on the first get or inject for each type. So the order of entries
 * does not set construction order, and an entry may depend on one listed after it.
 */
val domainModule = module {
    // With single, Koin builds one instance the first time it is requested and returns that same
    // object to every later caller. Any field a use case keeps is therefore shared across all
    // screens for the life of the Koin container.
    single { LoginUseCaseDefinition(this, it) }
    // The it passed on holds only the parameters of the request that first creates the instance.
    // Once the instance is cached, parameters supplied by later callers are never seen.
    single { SignupUseCaseDefinition(this, it) }
    single { WithdrawUseCaseDefinition(this, it) }
    // The mydata entries come next, with the two setting entries placed between them, followed by
    // the stamina pair.
    single { GetMyDataUseCaseDefinition(this, it) }
    single { GetPushUseCaseDefinition(this, it) }
    single { UpdatePushTokenUseCaseDefinition(this, it) }
    single { SetPushFlagUseCaseDefinition(this, it) }
    single { GetStaminaUseCaseDefinition(this, it) }
    single { ShouldShowStaminaMaxViewUseCaseDefinition(this, it) }
    // Profile entries follow. Asking Koin for a type that no entry here provides fails when it is
    // resolved, not when this module is loaded.
    single { GetProfileUseCaseDefinition(this, it) }
    single { EditProfileUseCaseDefinition(this, it) }
    single { SendBlockUseCaseDefinition(this, it) }
    single { SendReportUseCaseDefinition(this, it) }
    // Greeting entries follow; each is its own singleton, so one keeps no state in common with
    // another through Koin.
    single { GreetingUseCaseDefinition(this, it) }
    single { GetGreetingListUseCaseDefinition(this, it) }
    single { ReadGreetingUseCaseDefinition(this, it) }
    // Message entries run from here through RemoveMessageUnSet. The FromDb entries are registered
    // separately from their counterparts and are cached independently of them.
    single { GetMessageBoxUseCaseDefinition(this, it) }
    single { GetMessageBoxListUseCaseDefinition(this, it) }
    single { GetMessageBoxListFromDbUseCaseDefinition(this, it) }
    single { GetMessageBoxNewCountUseCaseDefinition(this, it) }
    single { DeleteMessageBoxUseCaseDefinition(this, it) }
    single { GetMessageListUseCaseDefinition(this, it) }
    single { GetMessageListFromDbUseCaseDefinition(this, it) }
    single { GetMessageNextPageTokenUseCaseDefinition(this, it) }
    single { SendMessageUseCaseDefinition(this, it) }
    single { AddMessageItemUseCaseDefinition(this, it) }
    single { RemoveMessageUnSetUseCaseDefinition(this, it) }
    // Review entries follow; FinishedReview and FinishReview are two distinct registrations.
    single { FinishedReviewUseCaseDefinition(this, it) }
    single { FinishReviewUseCaseDefinition(this, it) }
    single { SaveLastShowReviewTimeUseCaseDefinition(this, it) }
    single { ShouldShowReviewUseCaseDefinition(this, it) }
    // Community entries follow, and like every entry in this module each resolves to one shared
    // instance.
    single { CreateCommunityUseCaseDefinition(this, it) }
    single { GetCommunityListUseCaseDefinition(this, it) }
    single { SearchCommunityUseCaseDefinition(this, it) }
    single { GetCommunityTopUseCaseDefinition(this, it) }
    single { GetCommunityUserListUseCaseDefinition(this, it) }
    single { JoinCommunityUseCaseDefinition(this, it) }
    single { RemoveCommunityUseCaseDefinition(this, it) }
    // The two ad entries close the module.
    single { SaveLastInterstitialAdShowTimeUseCaseDefinition(this, it) }
    single { ShouldShowInterstitialAdUseCaseDefinition(this, it) }
}
