/*
 * chooseFlag holds the current pick and starts at REPEAT_HOW. Tapping either row sets the flag,
 * and changeColorItem redraws both rows so that only the chosen row's radio button is checked and
 * its text takes white_transparent while the other row's text takes white. OK hands the flag to
 * onHowToRepeatOkCLick, cancel calls onHowToRepeatCancelClick, and both then dismiss the dialog.
 * The before-event and repeat-event rows of the layout are reused with new texts.
 */
package com.jalverio.organizer.reminderflow.ui.dialogFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.reminderflow.R
import kotlinx.android.synthetic.main.dialog_setup_notif.view.*

/**
 * The second setup step: repeat by an interval (REPEAT_HOW) or on days of the week (WEEK). It
 * shares the two-row layout of SetupNotifDialogFragment. The parent fragment must implement
 * OnClickListener.
 */
class HowToRepeatDialogFragment : DialogFragment() {
    companion object {
        private const val TAG = "how_to_repeat_dialog_fragment"

        fun create(): HowToRepeatDialogFragment = HowToRepeatDialogFragment().apply {
            isCancelable = true
        }
    }

    interface OnClickListener {
        fun onHowToRepeatOkCLick(flag: ChoiceFunc)

        fun onHowToRepeatCancelClick()
    }

    // Starts at REPEAT_HOW to match the first row, and changes only through the two row click
    // listeners.
    private var chooseFlag = ChoiceFunc.REPEAT_HOW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog_tab)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_setup_notif, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The parent is cast once here, so a parent that doesn't implement OnClickListener throws
        // before any listener is set.
        val onClickListener = parentFragment as OnClickListener
        val view = requireView()
        view.before_event_tv.setText(R.string.repeat_by_interval)
        view.repeat_event_tv.setText(R.string.repeat_by_days_of_week)
        view.before_event_layout.setOnClickListener {
            chooseFlag = ChoiceFunc.REPEAT_HOW
            changeColorItem()
        }
        view.repeat_event_layout.setOnClickListener {
            chooseFlag = ChoiceFunc.WEEK
            changeColorItem()
        }
        view.okButton.setOnClickListener {
            onClickListener.onHowToRepeatOkCLick(chooseFlag)
            dismissAllowingStateLoss()
        }
        view.cancelButton.setOnClickListener {
            onClickListener.onHowToRepeatCancelClick()
            dismissAllowingStateLoss()
        }
        // Runs once after setup, so the first draw already shows the default choice checked.
        changeColorItem()
    }

    private fun changeColorItem() {
        val view = requireView()
        changeColor(view.before_event_tv, view.before_event_rb, chooseFlag == ChoiceFunc.REPEAT_HOW)
        changeColor(view.repeat_event_tv, view.repeat_event_rb, chooseFlag == ChoiceFunc.WEEK)
    }

    // Sets both the text colour and the check state, so each row's look matches whether it is the
    // chosen flag.
    private fun changeColor(textView: TextView, radioButton: RadioButton, chosen: Boolean) {
        val color = if (chosen) R.color.white_transparent else R.color.white
        textView.setTextColor(ContextCompat.getColor(requireContext(), color))
        radioButton.isChecked = chosen
    }

    // A fixed tag lets findFragmentByTag locate this dialog.
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
