/*
 * Registers with Koin one shared instance for each cache and data repository interface, bound to
 * its implementation so callers resolve by interface type. Cache entries receive a dependency
 * resolved by type through get(), and three repositories receive the matching cache singleton, so
 * they share that cache's instance and state. Koin builds each single lazily on first resolution,
 * so declaration order inside the block does not matter.
 */
package com.abc.kamacho2.data.di

import com.abc.kamacho2.data.cache.AdCache
import com.abc.kamacho2.data.cache.AdCacheImpl
import com.abc.kamacho2.data.cache.MessageBoxCache
import com.abc.kamacho2.data.cache.MessageBoxCacheImpl
import com.abc.kamacho2.data.cache.ReviewCache
import com.abc.kamacho2.data.cache.ReviewCacheImpl
import com.abc.kamacho2.data.repository.ad.AdDataRepositoryImpl
import com.abc.kamacho2.data.repository.greeting.GreetingDataRepositoryImpl
import com.abc.kamacho2.data.repository.message.MessageBoxDataRepositoryImpl
import com.abc.kamacho2.data.repository.message.MessageDataRepositoryImpl
import com.abc.kamacho2.data.repository.mydata.MyDataDataRepositoryImpl
import com.abc.kamacho2.data.repository.mydata.StaminaDataRepositoryImpl
import com.abc.kamacho2.data.repository.review.ReviewDataRepositoryImpl
import com.abc.kamacho2.data.repository.setting.ConfigDataRepositoryImpl
import com.abc.kamacho2.data.repository.setting.SettingDataRepositoryImpl
import com.abc.kamacho2.domain.repository.ad.AdDataRepository
import com.abc.kamacho2.domain.repository.greeting.GreetingDataRepository
import com.abc.kamacho2.domain.repository.message.MessageBoxDataRepository
import com.abc.kamacho2.domain.repository.message.MessageDataRepository
import com.abc.kamacho2.domain.repository.mydata.MyDataDataRepository
import com.abc.kamacho2.domain.repository.mydata.StaminaDataRepository
import com.abc.kamacho2.domain.repository.review.ReviewDataRepository
import com.abc.kamacho2.domain.repository.setting.ConfigDataRepository
import com.abc.kamacho2.domain.repository.setting.SettingDataRepository
import org.koin.dsl.module

/**
 * Entries take effect only once this module is loaded into Koin; any get() whose type no loaded
 * module provides fails when resolved.
 */
val dataModule = module {
    //Cache
    single<MessageBoxCache> { MessageBoxCacheImpl(get()) }
    single<ReviewCache> { ReviewCacheImpl(get())}
    single<AdCache> { AdCacheImpl(get()) }

    //Repository
    single<MyDataDataRepository> { MyDataDataRepositoryImpl() }
    // Repositories built with no arguments depend on nothing from the container.
    single<ConfigDataRepository> { ConfigDataRepositoryImpl() }
    single<StaminaDataRepository> { StaminaDataRepositoryImpl() }
    single<SettingDataRepository> { SettingDataRepositoryImpl() }
    single<GreetingDataRepository> { GreetingDataRepositoryImpl() }
    // Gets the one MessageBoxCache singleton above, shared with every other consumer of that type.
    single<MessageBoxDataRepository> { MessageBoxDataRepositoryImpl(messageBoxCache = get()) }
    single<MessageDataRepository> { MessageDataRepositoryImpl() }
    single<ReviewDataRepository> { ReviewDataRepositoryImpl(reviewCache = get())}
    single<AdDataRepository> { AdDataRepositoryImpl(adCache = get()) }
}
