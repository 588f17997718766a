/*
 * Singleton text-processing event that carries no data and is shared everywhere.
 */
package com.jalverio.organizer.textprocessing.domain

internal object DeleteLastChar : TextProcessingEvent()
