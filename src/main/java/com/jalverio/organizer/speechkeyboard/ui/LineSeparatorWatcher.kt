/*
 * A TextWatcher that reports the trimmed text after every edit. If an edit leaves a line separator
 * at the start or end, it also replaces the content with the trimmed text and calls the second
 * listener.
 */
package com.jalverio.organizer.speechkeyboard.ui

import android.text.Editable
import android.text.TextWatcher

class LineSeparatorWatcher(
		private val onTextChangedListener: (String) -> Unit,
		private val onSeparatorAppendedListener: () -> Unit
) : TextWatcher {

	private var lineSeparatorAppended: Boolean = false

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
		// Nothing
	}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		// For example, typing Enter after "milk" gives "milk\n" and sets the flag.
		if (s != null && (s.endsWith(System.lineSeparator()) || s.startsWith(System.lineSeparator()))) {
			lineSeparatorAppended = true
		}
	}

	override fun afterTextChanged(s: Editable?) {
		if (s != null) {
			val text = s.toString().trim()
			onTextChangedListener(text)
			// The flag is cleared before replace because replace runs this watcher again; the
			// nested call reports "milk" once more but does not call the separator listener a
			// second time.
			if (lineSeparatorAppended && s.isNotEmpty()) {
				lineSeparatorAppended = false
				s.replace(0, s.length, text)
				onSeparatorAppendedListener()
			}
		}
	}
}
