/*
 * Text-processing event that carries exactly one string as its payload.
 */
package com.jalverio.organizer.textprocessing.domain

internal data class AppendString(val string: String) : TextProcessingEvent()
