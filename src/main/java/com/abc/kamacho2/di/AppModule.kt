/*
 * Registers how Koin builds every screen's ViewModel and one shared repository. Each ViewModel
 * entry is a factory that Koin runs when a screen asks for that ViewModel, and every get() inside
 * looks up a dependency of the declared parameter type in the container at that moment. Entries
 * written with a destructured lambda, such as (gcm: Gcm?) ->, also need values that the caller
 * passes in with parametersOf. The module does nothing until it is loaded into startKoin.
 */
package com.abc.kamacho2.di

import android.app.Activity
import com.abc.kamacho2.data.repository.device.DeviceInfoRepositoryImpl
import com.abc.kamacho2.domain.model.community.CommunityCategory
import com.abc.kamacho2.domain.model.gcm.Gcm
import com.abc.kamacho2.domain.model.message.MessageType
import com.abc.kamacho2.domain.repository.greeting.DeviceInfoRepository
import com.abc.kamacho2.presentation.hierarchy.community.CommunityCategoryListViewModel
import com.abc.kamacho2.presentation.hierarchy.community.CommunityCreateViewModel
import com.abc.kamacho2.presentation.hierarchy.community.CommunityMemberListViewModel
import com.abc.kamacho2.presentation.hierarchy.community.CommunityTabViewModel
import com.abc.kamacho2.presentation.hierarchy.greeting.GreetingViewModel
import com.abc.kamacho2.presentation.hierarchy.maintab.MainTabViewModel
import com.abc.kamacho2.presentation.hierarchy.message.MessageBoxViewModel
import com.abc.kamacho2.presentation.hierarchy.message.MessageViewModel
import com.abc.kamacho2.presentation.hierarchy.mypage.EditProfileNicknameViewModel
import com.abc.kamacho2.presentation.hierarchy.mypage.EditProfileTweetViewModel
import com.abc.kamacho2.presentation.hierarchy.mypage.MyPageViewModel
import com.abc.kamacho2.presentation.hierarchy.profile.ProfileViewModel
import com.abc.kamacho2.presentation.hierarchy.profile.UserCommunityListViewModel
import com.abc.kamacho2.presentation.hierarchy.setting.SettingPushViewModel
import com.abc.kamacho2.presentation.hierarchy.signup.SignupViewModel
import com.abc.kamacho2.presentation.hierarchy.splash.SplashViewModel
import com.abc.kamacho2.presentation.hierarchy.web.WebViewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * A definition can only find what the loaded modules provide. For example, if no definition
 * supplies a type that a constructor takes through get(), Koin throws when that ViewModel is first
 * requested, not when the app starts.
 */
val appModule = module {
    // The caller has to supply the Gcm argument. It is declared nullable, so a null Gcm reaches
    // SplashViewModel unchanged and Koin resolves only the application and the use case.
    viewModel { (gcm: Gcm?) ->
        SplashViewModel(
            application = get(),
            gcm = gcm,
            loginUseCase = get()
        )
    }

    viewModel {
        SignupViewModel(
            application = get(),
            signupUseCase = get()
        )
    }

    // Both this entry and MessageBoxViewModel ask for getMessageBoxListUseCase and
    // getMessageBoxNewCountUseCase. Whether the two screens share one object depends on how those
    // use cases are defined elsewhere in the container.
    viewModel { (gcm: Gcm?) ->
        MainTabViewModel(
            application = get(),
            gcm = gcm,
            withdrawUseCase = get(),
            getMessageBoxListUseCase = get(),
            getMessageBoxNewCountUseCase = get()
        )
    }

    viewModel {
        MyPageViewModel(
            application = get(),
            editProfileUseCase = get(),
            getMyDataUseCase = get()
        )
    }

    viewModel {
        EditProfileNicknameViewModel(
            application = get(),
            editProfileUseCase = get(),
            getMyDataUseCase = get()
        )
    }

    viewModel {
        EditProfileTweetViewModel(
            application = get(),
            editProfileUseCase = get(),
            getMyDataUseCase = get()
        )
    }

    viewModel {
        SettingPushViewModel(
            application = get(),
            getPushUseCase = get(),
            setPushFlagUseCase = get()
        )
    }

    // The caller passes its Activity in with parametersOf, and the ViewModel receives that
    // instance directly instead of getting it from the container.
    viewModel { (activity: Activity) ->
        GreetingViewModel(
            application = get(),
            activity = activity,
            getMyDataUseCase = get(),
            greetingUseCase = get(),
            getGreetingListUseCase = get(),
            readGreetingUseCase = get(),
            shouldShowInterstitialAdUseCase = get()
        )
    }

    // Koin matches the destructured values by position. The first value passed with parametersOf
    // becomes userId, so a caller that sends a non-Int in that position fails with a cast error
    // when the ViewModel is created.
    viewModel { (userId: Int) ->
        ProfileViewModel(
            application = get(),
            userId = userId,
            getProfileUseCase = get()
        )
    }

    viewModel { (userId: Int) ->
        UserCommunityListViewModel(
            application = get(),
            userId = userId,
            getCommunityListUseCase = get()
        )
    }

    viewModel {
        MessageBoxViewModel(
            application = get(),
            getMyDataUseCase = get(),
            getMessageBoxListUseCase = get(),
            getMessageBoxListFromDbUseCase = get(),
            deleteMessageBoxUseCase = get(),
            getMessageBoxNewCountUseCase = get(),
            shouldShowStaminaMaxViewUseCase = get()
        )
    }

    // The messageType argument comes from the caller. All fourteen other constructor arguments
    // come from the container, so requesting this one ViewModel resolves thirteen use cases at
    // once.
    viewModel { (messageType: MessageType) ->
        MessageViewModel(
            application = get(),
            messageType = messageType,
            getMyDataUseCase = get(),
            getMessageBoxUseCase = get(),
            getMessageListUseCase = get(),
            getMessageListFromDbUseCase = get(),
            sendMessageUseCase = get(),
            getMessageNextPageTokenUseCase = get(),
            sendBlockUseCase = get(),
            sendReportUseCase = get(),
            finishReviewUseCase = get(),
            saveLastShowReviewTimeUseCase = get(),
            shouldShowReviewUseCase = get(),
            finishedReviewUseCase = get()
        )
    }

    viewModel {
        CommunityTabViewModel(
            application = get(),
            getCommunityTopUseCase = get(),
            searchCommunityUseCase = get()
        )
    }

    viewModel {
        CommunityCreateViewModel(
            application = get(),
            createCommunityUseCase = get()
        )
    }

    // The category must be passed in as a CommunityCategory. CommunityTabViewModel above takes no
    // parameters.
    viewModel {
        (category: CommunityCategory) ->
        CommunityCategoryListViewModel(
            application = get(),
            category = category,
            getCommunityListUseCase = get()
        )
    }

    // Only communityId comes from the caller. The trailing comma after the last argument is
    // allowed in Kotlin and changes nothing.
    viewModel {
        (communityId: Int) ->
        CommunityMemberListViewModel(
            application = get(),
            communityId = communityId,
            getMyDataUseCase = get(),
            getCommunityUserListUseCase = get(),
            joinCommunityUseCase = get(),
            removeCommunityUseCase = get(),
        )
    }

    // Takes only the application, so it can be requested without parametersOf.
    viewModel {
        WebViewViewModel(
            application = get()
        )
    }

    // Koin keeps a single instance of this repository and hands the same one to every caller. It
    // is registered under the interface type, so anything that injects DeviceInfoRepository gets
    // the implementation, and its Context is resolved from the container the first time the
    // repository is requested.
    single<DeviceInfoRepository> {
        DeviceInfoRepositoryImpl(
            context = get()
        )
    }
}
