/*
 * Text-processing event that wraps a single text string as its payload.
 */
package com.jalverio.organizer.textprocessing.domain

internal data class RecognitionResult(val text: String) : TextProcessingEvent()
