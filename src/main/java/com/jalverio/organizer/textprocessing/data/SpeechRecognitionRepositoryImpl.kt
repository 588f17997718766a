/*
 * Implements the domain speech contract by delegating subscription, start and stop to the injected
 * Recognizer, so subscribers see its event stream unchanged.
 */
package com.jalverio.organizer.textprocessing.data

import com.jalverio.organizer.textprocessing.domain.SpeechRecognitionRepository
import javax.inject.Inject

class SpeechRecognitionRepositoryImpl @Inject constructor(
    private val recognizer: Recognizer
) : SpeechRecognitionRepository {

    override fun openSubscription() = recognizer.openSubscription()

    override fun startListening() {
        recognizer.startListening()
    }

    override fun stopListening() {
        recognizer.stopListening()
    }
}
