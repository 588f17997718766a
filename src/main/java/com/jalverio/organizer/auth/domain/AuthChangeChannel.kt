/*
 * Marker type that gives Dagger a distinct binding for the Unit broadcast channel used to signal
 * auth changes.
 */
package com.jalverio.organizer.auth.domain

import kotlinx.coroutines.channels.BroadcastChannel

interface AuthChangeChannel : BroadcastChannel<Unit>
