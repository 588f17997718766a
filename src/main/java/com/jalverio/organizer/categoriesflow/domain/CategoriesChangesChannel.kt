/*
 * Broadcast channel of payload-free signals that category data has changed.
 */
package com.jalverio.organizer.categoriesflow.domain

import kotlinx.coroutines.channels.BroadcastChannel

interface CategoriesChangesChannel : BroadcastChannel<Unit>
