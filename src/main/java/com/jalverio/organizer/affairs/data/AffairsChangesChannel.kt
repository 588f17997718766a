/*
 * Broadcast channel of bare Unit signals; receivers learn only that something happened.
 */
package com.jalverio.organizer.affairs.data

import kotlinx.coroutines.channels.BroadcastChannel

interface AffairsChangesChannel :
    BroadcastChannel<Unit>
