/*
 * Implements the domain text-editing contract by forwarding every call to the shared
 * InputConnectionHolder. Edits therefore reach whichever input connection it currently holds, and
 * they do nothing while it holds none.
 */
package com.jalverio.organizer.textprocessing.data

import com.jalverio.organizer.textprocessing.domain.TextProcessingRepository
import javax.inject.Inject

class TextProcessingRepositoryImpl @Inject constructor(
    private val inputConnectionHolder: InputConnectionHolder
) : TextProcessingRepository {

    override fun getText() = inputConnectionHolder.getText()

    override fun setComposingText(text: String) {
        inputConnectionHolder.setComposingText(text)
    }

    override fun finishComposingText() {
        inputConnectionHolder.finishComposingText()
    }

    override fun appendString(string: String) {
        inputConnectionHolder.appendString(string)
    }

    override fun deleteLastNChars(numberOfChars: Int) {
        // Deletes only before the cursor and keeps any text after it.
        inputConnectionHolder.deleteLastNChars(numberOfChars)
    }

    override fun deleteLastChar() {
        inputConnectionHolder.deleteLastChar()
    }
}
