/*
 * Shows a dialog that lets the user pick one of two reminder options and hands the choice back to
 * the fragment that opened it. Tapping either option row stores that choice in chooseFlag and
 * recolors both rows so only the chosen one shows as checked. OK passes the stored choice to the
 * parent's OnClickListener, and Cancel notifies the parent without a choice; both then close the
 * dialog. Callers build it with create() and display it with show(fragmentManager).
 */
package com.jalverio.organizer.reminderflow.ui.dialogFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.jalverio.organizer.reminderflow.R

class SetupNotifDialogFragment : DialogFragment() {
    companion object {
        private const val TAG = "setup_notif_dialog_fragment"

        /**
         * Returns a new dialog that is cancelable, so the user can dismiss it with back; no
         * arguments are set, so the selection starts at FOR_EVENT.
         */
        fun create() : SetupNotifDialogFragment {
            val dialogFragment = SetupNotifDialogFragment()
            dialogFragment.isCancelable = true
            return dialogFragment
        }
    }

    interface OnClickListener {
        fun onSetupNotifOkClick(flag: ChoiceFunc)

        fun onSetupNotifCancelClick()
    }

    /**
     * Holds the last tapped option until OK sends it to the listener; it starts as FOR_EVENT.
     */
    private var chooseFlag = ChoiceFunc.FOR_EVENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog_tab)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_setup_notif, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The dialog must be shown from a fragment that implements OnClickListener, since this
        // cast throws if there is no such parent or it has another type.
        val onClickListener = parentFragment as OnClickListener

        requireView().findViewById<ConstraintLayout>(R.id.before_event_layout).setOnClickListener {
            chooseFlag = ChoiceFunc.FOR_EVENT
            changeColorItem()
        }
        requireView().findViewById<ConstraintLayout>(R.id.repeat_event_layout).setOnClickListener {
            chooseFlag = ChoiceFunc.REPEAT
            changeColorItem()
        }

        requireView().findViewById<Button>(R.id.okButton).setOnClickListener {
            onClickListener.onSetupNotifOkClick(chooseFlag)
            // Allowing state loss keeps the dismiss from throwing if the click arrives after the
            // host has saved its state.
            dismissAllowingStateLoss()
        }
        requireView().findViewById<Button>(R.id.cancelButton).setOnClickListener {
            onClickListener.onSetupNotifCancelClick()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Keeps both rows in step with chooseFlag, so the chosen row has its radio checked and the
     * other row is unchecked.
     */
    private fun changeColorItem() {
        if (chooseFlag == ChoiceFunc.FOR_EVENT) {
            changeColor(requireView().findViewById(R.id.before_event_tv),
                requireView().findViewById(R.id.before_event_rb), true)
            changeColor(requireView().findViewById(R.id.repeat_event_tv),
                requireView().findViewById(R.id.repeat_event_rb), false)
        } else {
            changeColor(requireView().findViewById(R.id.before_event_tv),
                requireView().findViewById(R.id.before_event_rb), false)
            changeColor(requireView().findViewById(R.id.repeat_event_tv),
                requireView().findViewById(R.id.repeat_event_rb), true)
        }
    }

    /**
     * A flag of true marks the row as selected, giving white_transparent text and a checked radio;
     * false gives white text and an unchecked radio.
     */
    private fun changeColor(textView: TextView, radioButton: RadioButton, flag: Boolean) {
        if (flag) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_transparent))
        } else {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        radioButton.isChecked = flag
    }

    /**
     * Shows the dialog under the fixed TAG, so the fragment manager can find it again by that tag.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
