/*
 * Holds one shared broadcast channel for string codes, with capacity three.
 */
package com.jalverio.organizer.common

import kotlinx.coroutines.channels.BroadcastChannel

class BroadCasts {
    companion object {
        val authPwdResetCode = BroadcastChannel<String>(3)
    }
}
