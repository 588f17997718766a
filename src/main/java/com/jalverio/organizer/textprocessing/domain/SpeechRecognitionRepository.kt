/*
 * Contract to start and stop listening and to open a channel that receives RecognitionEvent
 * values.
 */
package com.jalverio.organizer.textprocessing.domain

import kotlinx.coroutines.channels.ReceiveChannel

interface SpeechRecognitionRepository {
    fun startListening()
    fun stopListening()
    fun openSubscription(): ReceiveChannel<RecognitionEvent>
}
