/*
 * Broadcast channel of Unit signals that announce changes to the current reminder.
 */
package com.jalverio.organizer.reminderflow.domain

import kotlinx.coroutines.channels.BroadcastChannel

interface CurrentReminderChangesChannel : BroadcastChannel<Unit>
