/*
 * Text-processing event that carries one integer error code and nothing else.
 */
package com.jalverio.organizer.textprocessing.domain

internal data class RecognitionError(val errorCode: Int) : TextProcessingEvent()
