/*
 * Starts the Koin dependency container with the Android context and five module sets, so later
 * injections resolve against these modules.
 */
package com.abc.kamacho2.initializer

import android.content.Context
import com.abc.kamacho2.data.di.dataModule
import com.abc.kamacho2.di.appModule
import com.abc.kamacho2.domain.di.domainModule
import com.abc.kamacho2.presentation.di.presentationModule
import com.abc.kamacho2.web.di.webModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

/**
 * Koin Initializer class
 */
object KoinInitializer: Initializer {
    override fun initialize(context: Context) {
        // startKoin sets up a single global container, so initialize is meant to run once per
        // process; starting it a second time throws.
        startKoin {
            androidLogger()
            // Registers the context so that module definitions can obtain it through
            // androidContext().
            androidContext(context)
            modules(listOf(
                appModule,
                presentationModule,
                domainModule,
                dataModule,
                webModule
            ))
        }
    }
}
