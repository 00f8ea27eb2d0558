/*
 * Declares a Koin module for the presentation layer that registers no definitions.
 */
package com.abc.kamacho2.presentation.di

import org.koin.dsl.module

val presentationModule = module {

}
