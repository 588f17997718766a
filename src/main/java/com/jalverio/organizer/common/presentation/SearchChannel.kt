/*
 * Names a broadcast channel type that carries search text strings.
 */
package com.jalverio.organizer.common.presentation

import kotlinx.coroutines.channels.BroadcastChannel

interface SearchChannel : BroadcastChannel<String>
