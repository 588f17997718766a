/*
 * Data-free singleton text-processing event; equality between references is plain identity.
 */
package com.jalverio.organizer.textprocessing.domain

internal object Restart : TextProcessingEvent()
