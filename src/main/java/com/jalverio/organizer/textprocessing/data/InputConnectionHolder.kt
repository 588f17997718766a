/*
 * Wraps a replaceable InputConnection, so editing calls go to whichever connection was set last.
 * While it is null every call does nothing and getText returns null.
 */
package com.jalverio.organizer.textprocessing.data

import android.view.KeyEvent
import android.view.inputmethod.InputConnection

class InputConnectionHolder {

    private var inputConnection: InputConnection? = null

    fun setInputConnection(inputConnection: InputConnection?) {
        this.inputConnection = inputConnection
    }

    fun getText(): CharSequence? {
        return inputConnection?.getTextBeforeCursor(1024, 0)
    }

    fun setComposingText(text: String) {
        inputConnection?.setComposingText(text, 1)
    }

    fun finishComposingText() {
        inputConnection?.finishComposingText()
    }

    fun appendString(string: String) {
        inputConnection?.commitText(string, 1)
    }

    fun deleteLastNChars(numberOfChars: Int) {
        inputConnection?.deleteSurroundingText(numberOfChars, 0)
    }

    fun deleteLastChar() {
        // Reads two characters so that a surrogate pair ending at the cursor, such as an emoji, is
        // removed whole. For "a😀" the last char is a low surrogate, so 2 chars are deleted.
        val textBeforeCursor = inputConnection?.getTextBeforeCursor(2, 0)
        val textAfterCursor = inputConnection?.getTextAfterCursor(1, 0)

        val selectionLength = (textBeforeCursor?.length ?: 0) + (textAfterCursor?.length ?: 0)

        inputConnection?.run {
            // When nothing can be read on either side, a DEL key event is sent instead and the
            // editor handles it.
            if (selectionLength != 0)
                deleteSurroundingText(if (textBeforeCursor?.lastOrNull()?.isSurrogate() == true) 2 else 1, 0)
            else
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
    }
}
