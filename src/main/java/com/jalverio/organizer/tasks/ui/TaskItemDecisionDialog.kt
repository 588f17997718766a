/*
 * Asks a non-cancelable question and reports the user's choice to the parent fragment. create
 * stores the item id and string resources through the args delegates. onActivityCreated fills in
 * the message and positive label, sends each button's click to the parent's OnClickListener, then
 * dismisses.
 */
package com.jalverio.organizer.tasks.ui

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.common.args
import com.jalverio.organizer.common.ui.BaseDialogFragment
import com.jalverio.organizer.tasks.R
import com.google.android.material.button.MaterialButton

class TaskItemDecisionDialog : BaseDialogFragment() {

    /**
     * onCancelClick has an empty default, so a parent only has to implement onPositiveClick.
     * messageRes is passed back so one parent can tell which question was answered.
     */
    interface OnClickListener {
        fun onCancelClick(publicId: Long, messageRes: Int) {}
        fun onPositiveClick(publicId: Long, messageRes: Int)
    }

    companion object {
        private const val TAG = "task_item_decision_dialog"

        fun create(
            publicId: Long,
            @StringRes messageRes: Int,
            @StringRes positiveRes: Int
        ): TaskItemDecisionDialog {
            return TaskItemDecisionDialog().apply {
                this.publicId = publicId
                this.messageRes = messageRes
                this.positiveRes = positiveRes
                // Back presses and outside taps do not dismiss it, so only the two buttons close
                // it.
                this.isCancelable = false
            }
        }
    }

    private var publicId: Long by args()

    private var messageRes: Int by args()

    private var positiveRes: Int by args()

    override val layoutRes = R.layout.dialog_task_item_decision

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<TextView>(R.id.messageTV).setText(messageRes)
        requireView().findViewById<MaterialButton>(R.id.positiveButton).setText(positiveRes)

        // The cast throws if there is no parent fragment or it does not implement OnClickListener.
        val listener = parentFragment as OnClickListener
        requireView().findViewById<MaterialButton>(R.id.week_cancelButton).setOnClickListener {
            listener.onCancelClick(publicId, messageRes)
            dismissAllowingStateLoss()
        }
        requireView().findViewById<MaterialButton>(R.id.positiveButton).setOnClickListener {
            listener.onPositiveClick(publicId, messageRes)
            dismissAllowingStateLoss()
        }
    }

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)
}
