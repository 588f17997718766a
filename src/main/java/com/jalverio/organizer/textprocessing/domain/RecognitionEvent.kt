/*
 * Closed set of speech recognition events: five data-free singletons, plus Result carrying text
 * content and Error carrying an integer code.
 */
package com.jalverio.organizer.textprocessing.domain

sealed class RecognitionEvent {
    object ReadyForSpeech : RecognitionEvent()
    data class Result(val content: String) : RecognitionEvent()
    data class Error(val code: Int) : RecognitionEvent()
    object End : RecognitionEvent()
    object Started : RecognitionEvent()
    object Stopped : RecognitionEvent()
    object EndOfSpeech : RecognitionEvent()
}
