/*
 * Keeps only messageType across state loss: save writes it as a Serializable under the key
 * "MessageType", and restore reads it back and casts it, so MessageType must be Serializable.
 */
package com.abc.kamacho2.presentation.hierarchy.message

import android.os.Bundle
import com.abc.kamacho2.domain.model.message.MessageType
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

// Looked up by StateSaver through its class name; saves and restores messageType.
open class `MessageViewModel$$StateSaver`<T : MessageViewModel> : Injector.Object<T>() {
  companion object {
    /**
     * Left empty, so no custom bundlers are registered with the helper.
     */
    private val BUNDLERS = HashMap<String, Bundler<*>>()

    private val HELPER = InjectionHelper(
        "com.abc.kamacho2.presentation.hierarchy.message.MessageViewModel\$\$StateSaver",
        BUNDLERS
    )
  }

  override fun save(viewModel: T, bundle: Bundle) {
    HELPER.putSerializable(bundle, "MessageType", viewModel.messageType)
  }

  override fun restore(viewModel: T, bundle: Bundle) {
    viewModel.messageType =
        HELPER.getSerializable(bundle, "MessageType") as MessageType
  }
}
