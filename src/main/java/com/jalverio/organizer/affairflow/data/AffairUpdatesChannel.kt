package com.jalverio.organizer.affairflow.data

import kotlinx.coroutines.channels.BroadcastChannel

/**
 * Channel that notifies when the affair is updated.
 */
interface AffairUpdatesChannel : BroadcastChannel<Unit>
