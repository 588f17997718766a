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
        val onClickListener = parentFragment as OnClickListener
        val view = requireView()
        view.findViewById<TextView>(R.id.before_event_tv).setText(R.string.repeat_by_interval)
        view.findViewById<TextView>(R.id.repeat_event_tv).setText(R.string.repeat_by_days_of_week)
        view.findViewById<ConstraintLayout>(R.id.before_event_layout).setOnClickListener {
            chooseFlag = ChoiceFunc.REPEAT_HOW
            changeColorItem()
        }
        view.findViewById<ConstraintLayout>(R.id.repeat_event_layout).setOnClickListener {
            chooseFlag = ChoiceFunc.WEEK
            changeColorItem()
        }
        view.findViewById<Button>(R.id.okButton).setOnClickListener {
            onClickListener.onHowToRepeatOkCLick(chooseFlag)
            dismissAllowingStateLoss()
        }
        view.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            onClickListener.onHowToRepeatCancelClick()
            dismissAllowingStateLoss()
        }
        changeColorItem()
    }

    private fun changeColorItem() {
        val view = requireView()
        changeColor(view.findViewById(R.id.before_event_tv), view.findViewById(R.id.before_event_rb),
            chooseFlag == ChoiceFunc.REPEAT_HOW)
        changeColor(view.findViewById(R.id.repeat_event_tv), view.findViewById(R.id.repeat_event_rb),
            chooseFlag == ChoiceFunc.WEEK)
    }

    private fun changeColor(textView: TextView, radioButton: RadioButton, chosen: Boolean) {
        val color = if (chosen) R.color.white_transparent else R.color.white
        textView.setTextColor(ContextCompat.getColor(requireContext(), color))
        radioButton.isChecked = chosen
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
}
