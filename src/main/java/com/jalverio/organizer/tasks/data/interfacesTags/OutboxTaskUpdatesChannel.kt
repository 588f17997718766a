/*
 * Gives a separate type to a BroadcastChannel whose Unit elements only signal an event.
 */
package com.jalverio.organizer.tasks.data.interfacesTags

import kotlinx.coroutines.channels.BroadcastChannel

interface OutboxTaskUpdatesChannel : BroadcastChannel<Unit>
