/*
 * Reads the background index straight from the repository. On save, it stores the index and then
 * emits a Unit signal so subscribers can react to the change.
 */
package com.jalverio.organizer.mainflow.domain

import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel

import javax.inject.Inject

class BackgroundInteractorImpl @Inject constructor(
    private val backgroundRepository: BackgroundRepository,
    private val backgroundChangeChannel: BackgroundChangeChannel
) : BackgroundInteractor {
    override fun getBackgroundIndex() = backgroundRepository.getBackgroundIndex()

    override suspend fun saveBackgroundIndex(index: Int) {
        backgroundRepository.saveBackgroundIndex(index)
        // Sent only after the repository write, so any listener that reads the index on this
        // signal gets the new value; the send is suspending, so the caller waits for it.
        backgroundChangeChannel.send(Unit)
    }
}
