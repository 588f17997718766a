/*
 * A plain alert with one OK button. create turns off cancelling, and show skips adding a second
 * copy while one is registered under TAG.
 */
package com.jalverio.organizer.reminderflow.ui.dialogFragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.reminderflow.R

/**
 * Tells that the reminder was saved. OK is the only way out and calls the parent fragment, which
 * must implement OnClickListener.
 */
class ReminderSavedDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "reminder_saved_dialog"

        fun create() = ReminderSavedDialogFragment().apply { isCancelable = false }
    }

    interface OnClickListener {
        fun onReminderSavedOkClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent is cast when the dialog is built, so a parent without OnClickListener fails
        // at once rather than on the tap.
        val listener = parentFragment as OnClickListener
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.reminder_saved)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onReminderSavedOkClick() }
            .create()
    }

    fun show(manager: FragmentManager) {
        // A second call while this dialog is already added does nothing, so two dialogs can't
        // stack.
        if (manager.findFragmentByTag(TAG) == null) {
            show(manager, TAG)
        }
    }
}
