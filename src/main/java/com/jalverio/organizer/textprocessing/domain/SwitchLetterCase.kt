/*
 * Singleton text-processing event holding no fields, referenced as one shared object.
 */
package com.jalverio.organizer.textprocessing.domain

internal object SwitchLetterCase : TextProcessingEvent()
