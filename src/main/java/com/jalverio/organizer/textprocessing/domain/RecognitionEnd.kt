/*
 * Singleton text-processing event with no payload, so all references are identical.
 */
package com.jalverio.organizer.textprocessing.domain

internal object RecognitionEnd : TextProcessingEvent()
