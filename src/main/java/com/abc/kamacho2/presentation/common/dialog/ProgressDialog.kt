/*
 * Shows a full-screen, transparent, non-cancelable progress dialog through static show and dismiss
 * calls that find the single instance in a FragmentManager by a fixed tag. show reuses or creates
 * the instance and adds it in a transaction; dismiss removes whatever instance the tag finds.
 */
package com.abc.kamacho2.presentation.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.abc.kamacho2.presentation.R

class ProgressDialog : AppCompatDialogFragment() {

    companion object {
        @JvmStatic
        private fun newInstance(): ProgressDialog {
            return ProgressDialog()
        }

        @JvmStatic
        private fun getInstance(manager: FragmentManager): ProgressDialog? {
            // The companion object's string form is the tag both here and in show, so lookups
            // match additions.
            val fragment = manager.findFragmentByTag(ProgressDialog.toString())
            return if (fragment is ProgressDialog) {
                fragment
            } else {
                null
            }
        }

        @JvmStatic
        fun show(manager: FragmentManager) {
            var dialog = ProgressDialog.getInstance(manager)
            if (dialog == null) dialog = ProgressDialog.newInstance()
            // An instance that is already added is dismissed before it is added again.
            if (dialog.isAdded) ProgressDialog.dismiss(manager)

            dialog.isCancelable = false

            val transaction = manager.beginTransaction()
            transaction.add(dialog, ProgressDialog.toString())
            // Allowing state loss lets show run after onSaveInstanceState without throwing.
            transaction.commitAllowingStateLoss()
        }

        @JvmStatic
        fun dismiss(manager: FragmentManager) {
            val dialog = ProgressDialog.getInstance(manager)
            dialog?.dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())

        // The title feature must be requested before setContentView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_progress)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }
}
