/*
 * Shows a non-cancelable alert with the given message and OK and Cancel buttons, and reports the
 * choice to the parent fragment. Build it with create, which sets the message and turns off
 * cancelling before the dialog is shown. onCreateDialog casts parentFragment to OnClickListener,
 * so the dialog must be shown through the child fragment manager of a fragment that implements it,
 * or the cast fails.
 */
package com.jalverio.organizer.common.ui

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.common.args

class RationaleDialog : DialogFragment() {

    companion object {

        private const val TAG = "rationale_dialog"

        fun create(@StringRes messageId: Int): RationaleDialog {
            return RationaleDialog().apply {
                isCancelable = false
                this.messageId = messageId
            }
        }
    }

    @get:StringRes
    private var messageId: Int by args()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val listener = parentFragment as OnClickListener
        return AlertDialog.Builder(context!!)
            .setMessage(messageId)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onOkClick() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onCancelClick() }
            .create()
    }

    /**
     * Does nothing if a fragment with this tag is already present, so repeated calls do not stack
     * dialogs.
     */
    fun show(manager: FragmentManager) {
        if (manager.findFragmentByTag(TAG) == null) {
            show(manager, TAG)
        }
    }

    interface OnClickListener {

        fun onOkClick()

        /**
         * The default does nothing, so implementers only need to provide onOkClick.
         */
        fun onCancelClick() {
            // do nothing
        }
    }
}
