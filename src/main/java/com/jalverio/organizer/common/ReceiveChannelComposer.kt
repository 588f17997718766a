/*
 * Tracks receive channels and cancels every tracked one in a single cancelAll call.
 */
package com.jalverio.organizer.common

import kotlinx.coroutines.channels.ReceiveChannel

class ReceiveChannelComposer {

    /**
     * A hash set stores a channel that is connected twice only once.
     */
    private val receiveChannelSet = hashSetOf<ReceiveChannel<*>>()

    fun connect(receiveChannel: ReceiveChannel<*>) {
        receiveChannelSet.add(receiveChannel)
    }

    fun cancelAll() {
        receiveChannelSet.forEach { it.cancel() }
        // Clearing after cancelling means a later cancelAll will not cancel these channels again.
        receiveChannelSet.clear()
    }

}
