/*
 * Marker type for Unit-only broadcast signals about background changes.
 */
package com.jalverio.organizer.backgroundselection.data

import kotlinx.coroutines.channels.BroadcastChannel

interface BackgroundChangeChannel : BroadcastChannel<Unit>
