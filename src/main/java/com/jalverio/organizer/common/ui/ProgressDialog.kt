/*
 * Modal dialog without a title that shows a progress layout with a message from a string resource.
 * create stores the message id through the args delegate, and show adds the dialog under a fixed
 * tag.
 */
package com.jalverio.organizer.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalverio.organizer.common.R
import com.jalverio.organizer.common.args
import kotlinx.android.synthetic.main.dialog_progress.view.*

class ProgressDialog : DialogFragment() {

    // Read in onActivityCreated, so it must be set through create before the dialog is shown.
    @get:StringRes
    private var messageRes by args<Int>()

    companion object {

        const val TAG = "progress_dialog"

        fun create(@StringRes messageRes: Int): ProgressDialog =
            ProgressDialog().apply { this.messageRes = messageRes }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // The back button and outside taps cannot dismiss it, so the caller has to dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_progress, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view is non-null here because onCreateView always returns an inflated layout.
        view!!.messageTV.setText(messageRes)
    }

    fun show(fragmentManager: FragmentManager) {
        // The fixed TAG lets callers find this dialog again with findFragmentByTag.
        show(fragmentManager, TAG)
    }
}
