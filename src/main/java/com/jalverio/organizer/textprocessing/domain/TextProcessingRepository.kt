/*
 * Internal contract for reading the current text, which may be null, for composing and finishing
 * text, and for deleting or appending characters.
 */
package com.jalverio.organizer.textprocessing.domain

internal interface TextProcessingRepository {
    fun getText(): CharSequence?
    fun setComposingText(text: String)
    fun finishComposingText()
    fun deleteLastChar()
    fun deleteLastNChars(numberOfChars: Int)
    fun appendString(string: String)
}
