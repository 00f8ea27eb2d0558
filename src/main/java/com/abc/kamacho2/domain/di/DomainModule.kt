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
 * Each entry is keyed by its class, so callers resolve a use case by type through get() or
 * inject(). This module has to be handed to Koin at start-up before any of these can resolve.
 */
val domainModule = module {
    // With single, Koin builds one instance the first time it is requested and returns that same
    // object to every later caller. Any field a use case keeps is therefore shared across all
    // screens for the life of the Koin container.
    single { LoginUseCaseDefinition.invoke(this, it) }
    single { SignupUseCaseDefinition.invoke(this, it) }
    single { WithdrawUseCaseDefinition.invoke(this, it) }
    single { GetMyDataUseCaseDefinition.invoke(this, it) }
    single { GetPushUseCaseDefinition.invoke(this, it) }
    single { UpdatePushTokenUseCaseDefinition.invoke(this, it) }
    single { SetPushFlagUseCaseDefinition.invoke(this, it) }
    single { GetStaminaUseCaseDefinition.invoke(this, it) }
    single { ShouldShowStaminaMaxViewUseCaseDefinition.invoke(this, it) }
    single { GetProfileUseCaseDefinition.invoke(this, it) }
    single { EditProfileUseCaseDefinition.invoke(this, it) }
    single { SendBlockUseCaseDefinition.invoke(this, it) }
    single { SendReportUseCaseDefinition.invoke(this, it) }
    single { GreetingUseCaseDefinition.invoke(this, it) }
    single { GetGreetingListUseCaseDefinition.invoke(this, it) }
    single { ReadGreetingUseCaseDefinition.invoke(this, it) }
    single { GetMessageBoxUseCaseDefinition.invoke(this, it) }
    single { GetMessageBoxListUseCaseDefinition.invoke(this, it) }
    // The FromDb variants are distinct types from their plain counterparts, so each gets its own
    // instance.
    single { GetMessageBoxListFromDbUseCaseDefinition.invoke(this, it) }
    single { GetMessageBoxNewCountUseCaseDefinition.invoke(this, it) }
    single { DeleteMessageBoxUseCaseDefinition.invoke(this, it) }
    single { GetMessageListUseCaseDefinition.invoke(this, it) }
    single { GetMessageListFromDbUseCaseDefinition.invoke(this, it) }
    single { GetMessageNextPageTokenUseCaseDefinition.invoke(this, it) }
    single { SendMessageUseCaseDefinition.invoke(this, it) }
    single { AddMessageItemUseCaseDefinition.invoke(this, it) }
    single { RemoveMessageUnSetUseCaseDefinition.invoke(this, it) }
    // FinishedReviewUseCase and FinishReviewUseCase are two separate types, each registered here
    // once.
    single { FinishedReviewUseCaseDefinition.invoke(this, it) }
    single { FinishReviewUseCaseDefinition.invoke(this, it) }
    single { SaveLastShowReviewTimeUseCaseDefinition.invoke(this, it) }
    single { ShouldShowReviewUseCaseDefinition.invoke(this, it) }
    single { CreateCommunityUseCaseDefinition.invoke(this, it) }
    single { GetCommunityListUseCaseDefinition.invoke(this, it) }
    single { SearchCommunityUseCaseDefinition.invoke(this, it) }
    single { GetCommunityTopUseCaseDefinition.invoke(this, it) }
    single { GetCommunityUserListUseCaseDefinition.invoke(this, it) }
    single { JoinCommunityUseCaseDefinition.invoke(this, it) }
    single { RemoveCommunityUseCaseDefinition.invoke(this, it) }
    // These two ad timing use cases are separate singles, and this module wires neither into the
    // other.
    single { SaveLastInterstitialAdShowTimeUseCaseDefinition.invoke(this, it) }
    single { ShouldShowInterstitialAdUseCaseDefinition.invoke(this, it) }
}
