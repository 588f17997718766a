package com.jalverio.organizer.authflow.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Runs the action when the keyboard's Done key is pressed in the field.
 */
class OnActionDoneListener(private val action: () -> Unit) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            return true
        }
        return false
    }
}
