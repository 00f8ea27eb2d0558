/*
 * Keeps a dialog's callback listener reachable after the fragment is recreated by recording in the
 * arguments Bundle whether the listener is the host Activity, a Fragment or something else. The
 * setter stores that kind and, for a Fragment, makes it the target fragment. onAttach later reads
 * the kind back and rebuilds the listener from the attaching context or the target fragment.
 */
package com.abc.kamacho2.presentation.common.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

abstract class AbsCallbackDialog<Interface : Any> : DialogFragment() {

    private enum class Key {
        LISTENER_TYPE
    }

    private enum class ListenerType {
        ACTIVITY, FRAGMENT, OTHER
    }

    /**
     * Set this after the arguments are assigned, because a later arguments assignment replaces the
     * Bundle holding the stored kind. An OTHER listener lives only in this field and is not
     * rebuilt in onAttach.
     */
    var callbackListener: Interface? = null
        set(listener) {
            field = listener

            var type: ListenerType? = null
            if (listener == null) {
                setTargetFragment(null, 0)
            } else if (listener is Activity) {
                type = ListenerType.ACTIVITY
                setTargetFragment(null, 0)
            } else if (listener is Fragment) {
                type = ListenerType.FRAGMENT
                setTargetFragment(listener, 0)
            } else {
                type = ListenerType.OTHER
                setTargetFragment(null, 0)
            }

            if (arguments == null) {
                arguments = Bundle()
            }

            val key = Key.LISTENER_TYPE
            arguments?.putSerializable(key.toString(), type)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val key = Key.LISTENER_TYPE
        val args = arguments
        val obj = args?.getSerializable(key.toString())

        @Suppress("UNCHECKED_CAST") val listenerType = obj as? ListenerType
        if (listenerType == ListenerType.ACTIVITY) {
            @Suppress("UNCHECKED_CAST") val value = context as Interface
            callbackListener = value
        } else if (listenerType == ListenerType.FRAGMENT) {
            @Suppress("UNCHECKED_CAST") val value = targetFragment as Interface?
            callbackListener = value
        }
    }
}
