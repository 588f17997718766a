/*
 * Implements the domain audio contract by forwarding mute and unmute directly to the injected
 * MuteManager, with no state of its own.
 */
package com.jalverio.organizer.textprocessing.data

import com.jalverio.organizer.textprocessing.domain.AudioRepository
import javax.inject.Inject

class AudioRepositoryImpl @Inject constructor(
    private val muteManager: MuteManager
) : AudioRepository {
    override fun muteSound() {
        muteManager.mute()
    }

    override fun unmuteSound() {
        muteManager.unmute()
    }
}
