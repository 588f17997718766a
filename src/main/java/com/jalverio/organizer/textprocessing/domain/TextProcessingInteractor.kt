/*
 * Speech recognition interactor extended with editing calls: append text, delete characters or
 * words, and switch letter case.
 */
package com.jalverio.organizer.textprocessing.domain

interface TextProcessingInteractor : SpeechRecognitionInteractor {
    fun appendString(string: String)
    fun deleteLastChar()
    fun deleteLastNWords(numberOfWords: Int)
    fun switchLetterCase()
}
