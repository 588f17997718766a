/*
 * Singleton text-processing event without data, used as one shared instance.
 */
package com.jalverio.organizer.textprocessing.domain

internal object RecognitionStop : TextProcessingEvent()
