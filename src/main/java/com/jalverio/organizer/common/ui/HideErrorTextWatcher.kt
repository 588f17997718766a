/*
 * Clears a TextInputLayout's error as soon as its text changes.
 */
package com.jalverio.organizer.common.ui

import android.text.Editable
import android.text.TextWatcher
import com.jalverio.organizer.common.hideError
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.WeakReference

class HideErrorTextWatcher(textInputLayout: TextInputLayout) : TextWatcher {

    /**
     * Held weakly so the watcher does not keep the layout alive. Once the layout is collected,
     * text changes do nothing.
     */
    private val textInputLayout: WeakReference<TextInputLayout?> = WeakReference(textInputLayout)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Fires on every edit, including deletions.
        textInputLayout.get()?.hideError()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
