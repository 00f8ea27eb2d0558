/*
 * Writes MainTabViewModel's currentTab and finishedGcmFlow into a Bundle under fixed keys and
 * reads them back when StateSaver saves or restores the model.
 */
package com.abc.kamacho2.presentation.hierarchy.maintab

import android.os.Bundle
import com.abc.kamacho2.presentation.common.view.BottomNavigationView
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

// StateSaver looks this class up by name for MainTabViewModel.
open class `MainTabViewModel$$StateSaver`<T : MainTabViewModel> : Injector.Object<T>() {

    override fun save(model: T, bundle: Bundle) {
        HELPER.putSerializable(bundle, "CurrentTab", model.currentTab)
        HELPER.putBoolean(bundle, "FinishedGcmFlow", model.finishedGcmFlow)
    }

    override fun restore(model: T, bundle: Bundle) {
        // The non-null cast throws if "CurrentTab" is absent, so restore expects a bundle written
        // by save.
        model.currentTab = HELPER.getSerializable(bundle, "CurrentTab") as BottomNavigationView.Tab
        model.finishedGcmFlow = HELPER.getBoolean(bundle, "FinishedGcmFlow")
    }

    companion object {
        /**
         * Stays empty, so no custom bundlers are registered.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper(
            "com.abc.kamacho2.presentation.hierarchy.maintab.MainTabViewModel\$\$StateSaver",
            BUNDLERS
        )
    }
}
