/*
 * Contract for muting sound and for unmuting it again afterwards.
 */
package com.jalverio.organizer.textprocessing.domain

interface AudioRepository {
    fun muteSound()
    fun unmuteSound()
}
