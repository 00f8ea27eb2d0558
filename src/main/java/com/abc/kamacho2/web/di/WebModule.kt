/*
 * Registers the web layer's objects in a Koin module so that callers can resolve them by type.
 * Each entry is a single definition, so Koin builds the object once, when it is first requested,
 * and returns that same object afterwards. Most entries take the Context from the same graph. The
 * remote config repository instead takes the RemoteConfig object defined here, so both share one
 * instance.
 */
package com.abc.kamacho2.web.di

import android.content.Context
import com.abc.kamacho2.domain.repository.community.CommunityApiRepository
import com.abc.kamacho2.domain.repository.greeting.GreetingApiRepository
import com.abc.kamacho2.domain.repository.message.MessageApiRepository
import com.abc.kamacho2.domain.repository.message.MessageBoxApiRepository
import com.abc.kamacho2.domain.repository.profile.BlockApiRepository
import com.abc.kamacho2.domain.repository.profile.ProfileApiRepository
import com.abc.kamacho2.domain.repository.profile.ReportApiRepository
import com.abc.kamacho2.domain.repository.remoteconfig.RemoteConfigApiRepository
import com.abc.kamacho2.domain.repository.session.SessionApiRepository
import com.abc.kamacho2.domain.repository.setting.SettingApiRepository
import com.abc.kamacho2.web.api.AccessToken
import com.abc.kamacho2.web.api.remoteconfig.RemoteConfig
import com.abc.kamacho2.web.repository.community.CommunityApiRepositoryImpl
import com.abc.kamacho2.web.repository.greeting.GreetingApiRepositoryImpl
import com.abc.kamacho2.web.repository.message.MessageApiRepositoryImpl
import com.abc.kamacho2.web.repository.message.MessageBoxApiRepositoryImpl
import com.abc.kamacho2.web.repository.profile.BlockApiRepositoryImpl
import com.abc.kamacho2.web.repository.profile.ProfileApiRepositoryImpl
import com.abc.kamacho2.web.repository.profile.ReportApiRepositoryImpl
import com.abc.kamacho2.web.repository.remoteconfig.RemoteConfigApiRepositoryImpl
import com.abc.kamacho2.web.repository.session.SessionApiRepositoryImpl
import com.abc.kamacho2.web.repository.setting.SettingApiRepositoryImpl
import org.koin.dsl.module

val webModule = module {
    // AccessToken
    single {
        // Registered under its own class, so callers look it up as AccessToken; get<Context>()
        // fails at creation time if the graph holds no Context.
        AccessToken(get<Context>())
    }
    // RemoteConfig
    single {
        RemoteConfig(get<Context>())
    }

    // SessionApi
    single<SessionApiRepository> {
        // Bound to the repository interface rather than the Impl class, so consumers request
        // SessionApiRepository and the implementation can be swapped here alone; the same holds
        // for each interface-typed entry below.
        SessionApiRepositoryImpl(get<Context>())
    }
    // SettingApi
    single<SettingApiRepository> {
        SettingApiRepositoryImpl(get<Context>())
    }
    // ProfileApi
    single<ProfileApiRepository> {
        ProfileApiRepositoryImpl(get<Context>())
    }
    // BlockApi
    single<BlockApiRepository> {
        BlockApiRepositoryImpl(get<Context>())
    }
    // ReportApi
    single<ReportApiRepository> {
        ReportApiRepositoryImpl(get<Context>())
    }
    // GreetingApi
    single<GreetingApiRepository> {
        GreetingApiRepositoryImpl(get<Context>())
    }
    // MessageBoxApi
    single<MessageBoxApiRepository> {
        MessageBoxApiRepositoryImpl(get<Context>())
    }
    // MessageApi
    single<MessageApiRepository> {
        MessageApiRepositoryImpl(get<Context>())
    }
    // CommunityApi
    single<CommunityApiRepository> {
        CommunityApiRepositoryImpl(get<Context>())
    }
    // RemoteConfig
    single<RemoteConfigApiRepository> {
        // Receives the RemoteConfig single defined above rather than a Context, so it works with
        // the same object that any other caller of RemoteConfig gets.
        RemoteConfigApiRepositoryImpl(get<RemoteConfig>())
    }
}
