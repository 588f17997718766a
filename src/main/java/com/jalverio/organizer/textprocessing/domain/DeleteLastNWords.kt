/*
 * Text-processing event carrying one integer count, stored as numberOfWords.
 */
package com.jalverio.organizer.textprocessing.domain

internal data class DeleteLastNWords(val numberOfWords: Int) : TextProcessingEvent()
