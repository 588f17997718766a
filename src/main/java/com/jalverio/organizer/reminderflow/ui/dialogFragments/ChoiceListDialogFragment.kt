/*
 * Subclasses supply a title, label resources and a handler. The base class builds one radio button
 * per label, tags each button with its position, and on OK passes the checked button's tag to
 * onChoiceSelected. Label i must match entry i of whatever list the subclass looks up by that
 * index.
 */
package com.jalverio.organizer.reminderflow.ui.dialogFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.reminderflow.R
import kotlinx.android.synthetic.main.dialog_choice_list.view.*

/**
 * A dialog with a title, one radio button per label and OK / cancel. OK hands the index of the
 * checked label to onChoiceSelected and closes the dialog; cancel only closes it.
 */
abstract class ChoiceListDialogFragment : DialogFragment() {

    @get:StringRes
    protected abstract val titleRes: Int

    protected abstract val choiceLabels: List<Int>

    /**
     * Shown under the title when not null.
     */
    protected open val subtitle: String? = null

    // Receives a position in choiceLabels, from 0 to its size minus one.
    protected abstract fun onChoiceSelected(index: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog_tab)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_choice_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = requireView()
        view.titleTV.setText(titleRes)
        view.timeTV.apply {
            text = subtitle
            visible(subtitle != null)
        }
        val choiceRG = view.choiceRG
        // Buttons are added only into an empty group, so running this again over the same view
        // doesn't add them twice.
        if (choiceRG.childCount == 0) {
            choiceLabels.forEachIndexed { index, label ->
                choiceRG.addView(RadioButton(requireContext()).apply {
                    id = View.generateViewId()
                    tag = index
                    setText(label)
                    // The first choice starts checked, so OK pressed without a tap reports 0.
                    isChecked = index == 0
                })
            }
        }
        view.okButton.setOnClickListener {
            val checked = choiceRG.findViewById<RadioButton>(choiceRG.checkedRadioButtonId)
            // If no button is checked or the tag isn't an Int, the result falls back to 0, the
            // first choice.
            onChoiceSelected(checked?.tag as? Int ?: 0)
            dismissAllowingStateLoss()
        }
        view.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, javaClass.simpleName)
    }
}
