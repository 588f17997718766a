/*
 * Contract to start and stop speech recognition and to observe events and errors as flows; errors
 * arrive as Unit, without detail.
 */
package com.jalverio.organizer.textprocessing.domain

import kotlinx.coroutines.flow.Flow

interface SpeechRecognitionInteractor {
    fun startSpeechRecognition()
    fun stopSpeechRecognition()
    fun observeRecognitionChannel(): Flow<RecognitionEvent>
    fun observeErrors(): Flow<Unit>
}
