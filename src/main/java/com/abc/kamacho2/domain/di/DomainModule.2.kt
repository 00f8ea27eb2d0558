package com.abc.kamacho2.domain.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each use case is a single, so every caller shares one instance, built the first time it is
 * requested rather than when the module loads.
 */
val domainModule: Module = module {
    single { LoginUseCaseDefinition.invoke(this, it) }
    single { SignupUseCaseDefinition.invoke(this, it) }
    single { GetProfileUseCaseDefinition.invoke(this, it) }
    single { EditProfileUseCaseDefinition.invoke(this, it) }
    single { SendBlockUseCaseDefinition.invoke(this, it) }
    single { SendReportUseCaseDefinition.invoke(this, it) }
    single { GreetingUseCaseDefinition.invoke(this, it) }
    single { GetGreetingListUseCaseDefinition.invoke(this, it) }
    single { ReadGreetingUseCaseDefinition.invoke(this, it) }
    single { GetMessageBoxUseCaseDefinition.invoke(this, it) }
    single { GetMessageBoxListUseCaseDefinition.invoke(this, it) }
    single { GetMessageBoxListFromDbUseCaseDefinition.invoke(this, it) }
}
