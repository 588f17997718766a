/*
 * An EditText that reports keyboard dismissal by the back key through an optional callback. The
 * fragment that owns it sets the callback.
 */
package com.jalverio.organizer.reminderflow.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

/**
 * Calls [onKeyBoardClose] when the back key closes the keyboard.
 */
class TextInputKeyCloseEditText : TextInputEditText {

    /**
     * All three standard view constructors are provided so the view can be inflated from XML or
     * created in code.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    var onKeyBoardClose: (() -> Unit)? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // The event is dispatched to this view before the callback runs. The key action is not
            // checked, so the down and up events of one press can each invoke the callback.
            dispatchKeyEvent(event)
            onKeyBoardClose?.invoke()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
