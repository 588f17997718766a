/*
 * Broadcast channel of Unit values: an event with no payload.
 */
package com.jalverio.organizer.affairflow.domain

import kotlinx.coroutines.channels.BroadcastChannel

interface AffairBackgroundChangeChannel : BroadcastChannel<Unit>
