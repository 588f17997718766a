package com.jalverio.organizer.messages.data

import kotlinx.coroutines.channels.BroadcastChannel

/**
 * Signals that the stored messages changed.
 */
interface MessagesChangesChannel : BroadcastChannel<Unit>
