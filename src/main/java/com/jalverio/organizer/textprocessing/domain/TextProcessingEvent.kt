/*
 * Sealed base type that the text-processing event classes and objects extend.
 */
package com.jalverio.organizer.textprocessing.domain

sealed class TextProcessingEvent
