/*
 * Broadcast channel type fixed to carry sets of category ids.
 */
package com.jalverio.organizer.categoryselection.presentation

import kotlinx.coroutines.channels.BroadcastChannel

interface CategoriesChannel : BroadcastChannel<Set<Long>>
