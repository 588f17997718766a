/*
 * Shows a message dialog built from a string resource with one OK button. When the parent fragment
 * implements OnClickListener, the click is reported to it. create sets the message id through the
 * args delegate, and show adds the dialog under a fixed tag.
 */
package com.jalverio.organizer.common.ui

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.common.args

class AlertDialogFragment : DialogFragment() {

    interface OnClickListener {
        /**
         * The default does nothing, so implementers may skip it. The message id lets one parent
         * tell several of these dialogs apart.
         */
        fun onAlertDialogOkClick(messageId: Int) = Unit
    }

    companion object {

        private const val TAG = "alert_dialog_fragment"

        fun create(@StringRes messageId: Int, isCancelable: Boolean = true): AlertDialogFragment =
            AlertDialogFragment().also {
                // With false, the back press and outside touches no longer close the dialog; only
                // OK does.
                it.isCancelable = isCancelable
                it.messageId = messageId
            }
    }

    private var messageId: Int by args()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Looked up each time the dialog is built. If there is no parent, or the parent is not a
        // listener, OK only dismisses.
        val clickListener = parentFragment as? OnClickListener
        return AlertDialog.Builder(requireContext())
            .setMessage(messageId)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                clickListener?.onAlertDialogOkClick(messageId)
                // Allowing state loss avoids an exception if state was already saved when OK is
                // pressed.
                dismissAllowingStateLoss()
            }
            .create()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
