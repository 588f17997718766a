/*
 * Shares whether the menu is open. The conflated channel keeps only the latest value, each read of
 * openState opens a new subscription, and close sends false.
 */
package com.jalverio.organizer.mainflow.presentation

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel

class MenuController {
    private val openStateChannel: ConflatedBroadcastChannel<Boolean> = ConflatedBroadcastChannel()
    val openState: ReceiveChannel<Boolean>
        get() = openStateChannel.openSubscription()

    suspend fun close() {
        openStateChannel.send(false)
    }
}
